package gw.api.admin;

import com.elnovio._generated.security.GroupPermKeys;
import com.elnovio._generated.security.UserPermKeys;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Group;
import entity.GroupUser;
import entity.KeyableBean;
import entity.Organization;
import entity.User;

import gw.api.tree.TreeNode;

import typekey.SystemPermissionType;

/**
 * Builds the organization tree for the current user. The root is either one organization node or a
 * RootTreeNode holding at most two of them: the user's organization first, the selected one
 * second.
 */
public class PCOrganizationTreeModel {

  private boolean _showUsers;
  private TreeNode _rootNode;

  /**
   * Creates a new OrganizationTreeModel. The selected organization will be visible in the tree
   * as well as the organization for the user. You can also optionally pass in a selected group.
   *
   * @param selectedOrganization - may be null, but if selectedGroup is present, this will be
   *                             set to the organization selectedGroup
   * @param selectedGroup - may be null. if present, its parents should be expanded in the tree
   *                             when initially built
   * @param showUsers whether to show users in the tree.
   */
  public PCOrganizationTreeModel(Organization selectedOrganization, Group selectedGroup, boolean showUsers) {
    _showUsers = showUsers;

    User user = PLDependencies.getCommonDependencies().getCurrentUser();
    Organization userOrg = PLDependencies.getOrganizationFinder().findByUser(user);

    // A selected group wins over the selected organization, so the tree always shows the group's
    // own organization.
    if (selectedGroup != null) {
      selectedOrganization = selectedGroup.getOrganization();
    } else if (selectedOrganization == null) {
      selectedOrganization = userOrg;
    }

    // When the selected organization is the user's own, one node is enough. Otherwise the user's
    // organization goes in as child 0, which ensureOrganization relies on.
    if(selectedOrganization.equals(userOrg)) {
      _rootNode = new PCOrganizationTreeNode(userOrg, userOrg.getRootGroup(), true, _showUsers);
    }
    else {
      RootTreeNode rootNode = new RootTreeNode();
      rootNode.addChild(new PCOrganizationTreeNode(userOrg, userOrg.getRootGroup(), true, _showUsers));
      rootNode.addChild(new PCOrganizationTreeNode(selectedOrganization, selectedOrganization.getRootGroup(), true, _showUsers));
      _rootNode = rootNode;
    }

    // Selection runs only after the root exists, because setSelected walks and may replace
    // _rootNode.
    if (selectedGroup != null) {
      setSelected(selectedGroup);
    } else {
      setSelected(selectedOrganization);
    }

  }

  /** @return the root node of this tree **/
  public TreeNode getRootNode() {
    return _rootNode;
  }

  /**
   * @param element a User, Group, or Organization to check
   * @return true if the element is clickable (not grayed out) in the current tree model
   */
  public boolean isClickable(Object element) {

    User user = PLDependencies.getCommonDependencies().getCurrentUser();

    if (element instanceof Organization) {
      if (user.isUnrestrictedUser()) {
        return true;
      }

      // A non-carrier user can only click their own organization. A carrier user can click any
      // organization.
      if (!user.getOrganization().equals(element) && !user.getOrganization().isCarrier()) {
        return false;
      }
      
      // Without this permission, control falls through to the final return false.
      if (PLDependencies.getPermissionCache().hasPermission(user.getID(), SystemPermissionType.TC_ORGVIEWBASIC)) {
        return true;
      }

    } else if (element instanceof Group) {
      Group group = (Group) element;
      return InternalMethods.asUserInternal(user).hasPermission(group, GroupPermKeys.VIEW) &&
          (user.getOrganization().equals(group.getOrganization()) || user.getOrganization().isCarrier());

    } else if (element instanceof User) {
      User target = (User) element;
      return InternalMethods.asUserInternal(user).hasPermission(target, UserPermKeys.VIEW) &&
          (user.getOrganization().equals(target.getOrganization()) || user.getOrganization().isCarrier());
    }

    return false;
  }

  /**
   * Sets the selected user, group or organization in the model and expands parent nodes.
   *
   * @param object
   *            a non-null User, Group, or Organization
   */
  public void setSelected(KeyableBean object) {

    TreeNode rtn = null;

    if (object instanceof Organization) {
      rtn = ensureOrganization((Organization) object);

    } else if (object instanceof Group) {
      rtn = ensureGroup((Group) object);

    } else if (object instanceof User) {
      ensureUser((User) object);
    }

    // toggle flips the state, so only collapsed nodes with children are toggled. An open node is
    // left open.
    if (rtn != null && rtn.isExpanded() == false && rtn.isLeaf() == false) {
      rtn.toggle();
    }
  }

  /**
   * Ensure that a node exists and is setup in the tree.
   */
  private PCOrganizationTreeNode ensureOrganization(Organization org) {

    // A single organization root is returned as is when it matches. Otherwise it is wrapped in a
    // RootTreeNode so a second organization can sit beside it.
    if (_rootNode instanceof PCOrganizationTreeNode) {
      Organization rootOrg = (Organization) _rootNode.getData();

      if (rootOrg.equals(org)) {
        return (PCOrganizationTreeNode) _rootNode;

      }
      RootTreeNode root = new RootTreeNode();
      root.addChild(_rootNode);
      _rootNode = root;

    } else if (!(_rootNode instanceof RootTreeNode)) {
      throw new IllegalStateException("root should have been either an organization or tree with children");
    }

    RootTreeNode rootTreeNode = (RootTreeNode) _rootNode;
    // Child 0 is the user's organization. Selecting it drops child 1, so only that organization
    // stays in the tree.
    TreeNode rtn = rootTreeNode.getChild(0);

    if (rtn.getData().equals(org)) {

      if (rootTreeNode.getChild(1) != null) {
        rootTreeNode.removeChild(rootTreeNode.getChild(1));
      }
      return (PCOrganizationTreeNode) rtn;
    }

    // The user's organization is collapsed when another organization is selected.
    if (rtn.isLeaf() == false && rtn.isExpanded()) {
      rtn.toggle();
    }

    // Child 1 is reused if it already holds this organization, otherwise it is replaced. The root
    // never has more than two children.
    rtn = rootTreeNode.getChild(1);

    if (rtn != null && rtn.getData().equals(org)) {
      return (PCOrganizationTreeNode) rtn;
    }

    if (rtn != null) {
      rootTreeNode.removeChild(rtn);
    }

    rtn = new PCOrganizationTreeNode(org, org.getRootGroup(), true, _showUsers);
    rootTreeNode.addChild(rtn);
    return (PCOrganizationTreeNode) rtn;
}

  /**
   * Ensure that a selected group is setup in the tree and all of its ancestors.
   */
  private TreeNode ensureGroup(Group group) {

    // Recurses up to the root group, expanding each ancestor on the way back so its child nodes
    // exist before they are searched.
    Group parent = group.getParent();
    if (parent == null) {
      TreeNode rtn = ensureOrganization(group.getOrganization());

      if (rtn.isLeaf() == false && rtn.isExpanded() == false) {
        rtn.toggle();
      }

      return rtn;
    } else {
      TreeNode rtn = ensureGroup(parent);

      if (rtn.isLeaf() == false && rtn.isExpanded() == false) {
        rtn.toggle();
      }

      for (TreeNode node : rtn.getChildren()) {
        Object data = node.getData();
        if (data instanceof Group && group.equals(data)) {
          return node;
        }

        // Expanded siblings are collapsed, so only the path to the selected group stays open.
        if (node.isLeaf() == false && node.isExpanded()) {
          node.toggle();
        }
      }
    }

    // Reached only when the expanded parent has no child node for this group.
    throw new IllegalStateException(group + " is not a member of its parent's groups");
  }

  /**
   * Ensure that the user is setup as a node in the tree and all of its
   * ancestors.
   */
  private TreeNode ensureUser(User user) {
    TreeNode rtn = null;

    // The organization is ensured even when users are hidden, so it still appears in the tree.
    ensureOrganization(user.getOrganization());

    if (_showUsers == false) {
      // no need to create the node for the user
      return null;
    }

    GroupUser[] gus = user.getGroupUsers();
    // Only the first group membership counts. A user with no groups is placed under the
    // organization's unassigned users node.
    Group parent = gus.length == 0 ? null : gus[0].getGroup();

    if (parent == null) {
      PCOrganizationTreeNode orgNode = ensureOrganization(user.getOrganization());
      UnassignedUsersGroup unassignedUsers = orgNode.getUnassignedUsers();

      for (TreeNode node : orgNode.getChildren()) {
        Object data = node.getData();
        if (data instanceof UnassignedUsersGroup && unassignedUsers.equals(data)) {
          rtn = node;
          break;
        }
      }
    } else {
      rtn = ensureGroup(parent);
    }

    if (rtn != null && rtn.isLeaf() == false && rtn.isExpanded() == false) {
      rtn.toggle();
    }

    return rtn;
  }
}
