/*
 * Contract for an entity's place in a pinnable tree: its children, descendants and parents, a
 * purge rule toward siblings, and a visitor hook.
 */
package com.elnovio.pc.domain.personaldata;

import entity.DestructionRootPinnable;

import gw.api.domain.PinnableVisitor;

import java.util.List;

public interface PinnableDomainMethods {
  List<DestructionRootPinnable> getPinnableChildren();

  List<DestructionRootPinnable> getPinnableDescendants();

  List<DestructionRootPinnable> getPinnableParents();

  boolean isPurgeableEvenWithUnpurgeableSiblings();

  void accept(PinnableVisitor pinnableVisitor);
}
