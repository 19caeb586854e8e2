/*
 * Diff tree node that also exposes the diff item it represents.
 */
package gw.api.diff.node;

import gw.api.diff.DiffItem;

public interface IDiffItemTreeNode<T extends IDiffTreeNode<T>> extends IDiffTreeNode<T> {

  DiffItem getDiffItem();

}
