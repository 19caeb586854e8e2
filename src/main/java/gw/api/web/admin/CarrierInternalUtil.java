/*
 * Keeps users and roles consistent with the internal/external split. An internal user gets the
 * carrier organization. An external user loses carrier-internal roles and joins the current user's
 * organization only when that user is also external. For a carrier-internal role, the role is
 * stripped from external users and from producer codes outside the carrier.
 */
package gw.api.web.admin;

import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Organization;
import entity.ProducerCode;
import entity.ProducerCodeRole;
import entity.Role;
import entity.User;
import entity.UserRole;

import typekey.UserType;

public class CarrierInternalUtil {
  public static void setCarrierInternalUser(User user) {
    User operatingAs = PLDependencies.getCommonDependencies().getCurrentUser();
    if (!user.isExternalUser()) {
      user.setUseOrgAddress(true);
      user.setOrganizationWithUpdate(Organization.finder.findCarrierOrganization());
    } else {
      UserRole[] userRoles = user.getRoles();
      for (UserRole userRole : userRoles) {
        Role role = userRole.getRole();
        if (role != null && role.isCarrierInternalRole()) {
          user.removeFromRoles(userRole);
        }
      }
      // An external user edited by an internal operator, or with no current user, ends up with no
      // organization.
      user.setOrganizationWithUpdate(operatingAs != null && operatingAs.isExternalUser() ? operatingAs.getOrganization() : null);
    }

    // A user type left unset defaults to other, whichever branch ran above.
    if (user.getUserType() == null) {
      user.setUserType(UserType.TC_OTHER);
    }
  }

  public static void setCarrierInternalRole(Role role) {
    if (role.isCarrierInternalRole()) {
      User[] users = role.getAllUsersArray();
      for (User user : users) {
        if (user.isExternalUser()) {
          role.removeRoleFromUser(user);
        }
      }
      for (ProducerCodeRole pcRole : ProducerCodeRoleUtil.findProducerCodeRoles(role)) {
        ProducerCode pc = pcRole.getProducerCode();
          if (!pc.getOrganization().isCarrier()) {
            // The producer code is added to the role's bundle so the role removal is recorded
            // alongside the role's own changes.
            pc = (ProducerCode) role.getBundle().add(pc);
            pc.removeRole(role);
          }
      }
    }
  }
}
