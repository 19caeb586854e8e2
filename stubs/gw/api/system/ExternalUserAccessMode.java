// Stand-in for the host platform's ExternalUserAccessMode: only the members this code base calls.
package gw.api.system;

public class ExternalUserAccessMode {
  public static boolean isAllowInternal() {
    return false;
  }

  public static boolean isFullyRestricted() {
    return false;
  }

  public static boolean isProtectInternal() {
    return false;
  }
}
