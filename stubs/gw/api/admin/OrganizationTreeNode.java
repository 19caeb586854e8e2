// Stand-in for the host platform's OrganizationTreeNode: only the members this code base calls.
package gw.api.admin;

import entity.User;
import gw.api.tree.TreeNode;
import java.util.List;

public class OrganizationTreeNode {
  public Iterable<TreeNode> getChildren() {
    return null;
  }

  public Object getData() {
    return null;
  }

  protected List getGroupContents() {
    return null;
  }

  public UnassignedUsersGroup getUnassignedUsers() {
    return null;
  }

  protected boolean shouldAddUser(User user) {
    return false;
  }
}
