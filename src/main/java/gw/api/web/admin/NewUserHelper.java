/*
 * Builds a new user in the bundle of the top navigation location and always places it in the
 * current user's organization. An external creator always yields an external user. An internal
 * creator holding the user-type edit permission yields an internal user that uses the organization
 * address.
 */
package gw.api.web.admin;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.User;

import gw.api.web.PageHelper;
import gw.pl.persistence.core.Bundle;

import typekey.SystemPermissionType;

public class NewUserHelper implements PageHelper {

  public User createUser() {

    Bundle bundle = PLDependencies.getNavigator().getTopLocation().getBundle();
    User user = new User(bundle);
    // always add new users to current user's org; external users create external users
    User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
    user.setOrganizationWithUpdate(currentUser.getOrganization());

    if (currentUser.isExternalUser()) {
      user.setExternalUser(true);
    } else if (InternalMethods.asUserInternal(currentUser).hasCustomPermission(user, SystemPermissionType.TC_USEREDITTYPE)) {
      user.setExternalUser(false);
      user.setUseOrgAddress(true);
    }
    return user;
  }
}
