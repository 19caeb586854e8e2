package gw.api.admin;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Organization;
import entity.User;

import typekey.UserType;

/**
 * This is a TreeNode implementation for showing a tree of organizations in a tree picker.
 * For the Producer picker, it only shows the users of the selected organization for users
 * who are producers.
 */
public class ProducerPickerOrganizationTreeNode extends OrganizationTreeNode {

  /**
   * A null organization falls back to the current user's organization. The node starts expanded.
   */
  public static ProducerPickerOrganizationTreeNode createNode(Organization organization) {
    if (organization == null) {
      User user = PLDependencies.getCommonDependencies().getCurrentUser();
      organization = PLDependencies.getOrganizationFinder().findByUser(user);
    }

    return new ProducerPickerOrganizationTreeNode(organization, true);
  }

  ProducerPickerOrganizationTreeNode(Organization data, boolean expanded) {
    super(data, expanded);
  }

  @Override
  protected boolean shouldAddUser(User userBase) {
    User user = userBase;

    // On top of the base filter, only users whose type is producer are shown.
    return super.shouldAddUser(user) && UserType.TC_PRODUCER.equals(user.getUserType());
  }
}
