/*
 * Node of a diff display tree, typed by its own node type so its parent and children match it.
 */
package gw.api.diff.node;

import java.util.Collection;

public interface IDiffTreeNode<T extends IDiffTreeNode<T>> {

  boolean getIsTitle();

  String getLabel();

  String getValue1();

  String getValue2();

  T getParent();

  Collection<T> getChildren();

  void addChild(T child);

  void removeChild(T child);
}
