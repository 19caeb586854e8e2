// Stand-in for the host platform's AdminTreeNodeFactory: only the members this code base calls.
package gw.api.admin;

import gw.api.tree.TreeNode;

public class AdminTreeNodeFactory {
  public static TreeNode createNode(Object o, PCOrganizationTreeNode pcOrganizationTreeNode) {
    return null;
  }
}
