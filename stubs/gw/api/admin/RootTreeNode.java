// Stand-in for the host platform's RootTreeNode: only the members this code base calls.
package gw.api.admin;

import gw.api.tree.TreeNode;

public class RootTreeNode implements TreeNode {
  public void addChild(Object o) {
  }

  public TreeNode getChild(int i) {
    return null;
  }

  public void removeChild(TreeNode treeNode) {
  }
}
