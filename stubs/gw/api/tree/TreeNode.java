// Stand-in for the host platform's TreeNode: only the members this code base calls.
package gw.api.tree;


public interface TreeNode {
  default Iterable<TreeNode> getChildren() {
    return null;
  }

  default Object getData() {
    return null;
  }

  default boolean isExpanded() {
    return false;
  }

  default boolean isLeaf() {
    return false;
  }

  default void toggle() {
  }
}
