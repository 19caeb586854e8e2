/*
 * Walks a tree of pinnable roots depth-first: accept hands the root to the visitor, then wraps
 * each child in a new model and recurses, so every parent is handled before its children.
 */
package gw.api.domain;

import entity.DestructionRootPinnable;

public class PinnableHierarchyModel {
  private DestructionRootPinnable _pinnable;
  
  public PinnableHierarchyModel(DestructionRootPinnable pinnable) {
    _pinnable = pinnable;
  }
  

  public void accept(PinnableVisitor visitor) {
    _pinnable.accept(visitor);
    for (DestructionRootPinnable child : _pinnable.getPinnableChildren()) {
      PinnableHierarchyModel model = new PinnableHierarchyModel(child);
      model.accept(visitor);
    }
  }
}
