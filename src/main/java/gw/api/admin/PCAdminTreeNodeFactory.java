/*
 * Builds admin tree nodes from a mixed list. Organizations become PCOrganizationTreeNode objects
 * that carry showUsers but not owner, and every other element goes to
 * AdminTreeNodeFactory.createNode with the owner.
 */
package gw.api.admin;

import entity.Organization;

import gw.api.tree.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class PCAdminTreeNodeFactory {

  public static List<TreeNode> createNodes(List data, PCOrganizationTreeNode owner, boolean showUsers) {
    List<TreeNode> nodes = new ArrayList<TreeNode>();
    for (Object node : data) {
      if (node instanceof Organization) {
        nodes.add(new PCOrganizationTreeNode((Organization) node, null, false, showUsers));
      } else {
        nodes.add(AdminTreeNodeFactory.createNode(node, owner));
      }
    }
    return nodes;
  }
}
