/*
 * Extends the organization tree node with a show-users flag and an optional group. Child nodes are
 * built through PCAdminTreeNodeFactory with that flag, users are filtered out when it is false,
 * and a group from another organization changes what the group contents list holds.
 */
package gw.api.admin;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Group;
import entity.Organization;
import entity.User;

import gw.api.tree.TreeNode;

import java.util.Arrays;
import java.util.List;

public class PCOrganizationTreeNode extends OrganizationTreeNode {

  private boolean _showUsers;
  private Group _group;

  /**
   * A null organization falls back to the current user's organization; the node is always built
   * expanded.
   */
  public static PCOrganizationTreeNode createNode(Organization organization, Group group, boolean showUsers) {
    if (organization == null) {
      User user = PLDependencies.getCommonDependencies().getCurrentUser();
      organization = PLDependencies.getOrganizationFinder().findByUser(user);
    }

    return new PCOrganizationTreeNode(organization, group, true, showUsers);
  }

  PCOrganizationTreeNode(Organization data, Group group, boolean expanded, boolean showUsers) {
    super(data, expanded);
    _showUsers = showUsers;
    _group = group;
  }

  @Override
  protected List getGroupContents() {
    List rootContents = super.getGroupContents();
    if (_group != null) {
      Organization rootOrgOfGroup = _group.getOrganization();

      // When the group's organization differs, contents become the fixed-size list of this
      // organization followed by the group's organization.
      if (!rootOrgOfGroup.equals(getData())) {
        rootContents = Arrays.asList(new Object[]{getData(), rootOrgOfGroup});
      }
    }
    return rootContents;
  }

  protected List<TreeNode> createNodes(List<Organization> data) {
    return PCAdminTreeNodeFactory.createNodes(data, this, _showUsers);
  }

  @Override
  protected boolean shouldAddUser(User user) {
    return super.shouldAddUser(user) && _showUsers;
  }

}
