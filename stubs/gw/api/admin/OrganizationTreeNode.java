// Stand-in for the host platform's OrganizationTreeNode: only the members this code base calls.
package gw.api.admin;

import entity.User;
import gw.api.tree.TreeNode;
import java.util.List;

public class OrganizationTreeNode implements TreeNode {
  private final entity.Organization _data;
  private boolean _expanded;

  public OrganizationTreeNode(entity.Organization data, boolean expanded) {
    _data = data;
    _expanded = expanded;
  }

  /**
   * Gives null in this stub, unlike the platform, whose node yields its child nodes.
   */
  public Iterable<TreeNode> getChildren() {
    return null;
  }

  public Object getData() {
    return _data;
  }

  public boolean isExpanded() {
    return _expanded;
  }

  public void toggle() {
    _expanded = !_expanded;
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
