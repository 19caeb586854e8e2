package gw.api.domain;

import com.elnovio.pl.system.security.UIPermissionChecker;

import gw.lang.PublishInGosu;

/**
 * Class for checking Policy specific permissions from Gosu
 */
@PublishInGosu
public class Permissions {

  /**
   * Static helpers only; instances cannot be created.
   */
  private Permissions() {}

  /**
   * Simple method to validate that the current user has the specified permission
   */
  public static boolean hasPermission(String permission) {
    // The check is for the current user; the permission is passed through as given.
    return UIPermissionChecker.instance().hasPermission(permission);
  }

}
