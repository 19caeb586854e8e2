package gw.api.system;

/**
 * Provides methods to determine the {@link ExternalUserAccessParameterKey Access Restrictions} in which the user's
 * role security is evaluated.
 */
@SuppressWarnings("unused")
public class ExternalUserAccessParameterKey {

  /**
   * @return true if the internal entity restrictions are enforced during this request OR this is not an external request.   <i>Returns false</i> if access to internal entities is allowed or this is a web service request
   */
  public static boolean ExternalUserAccessIsProtectInternal() {
    // Each call asks ExternalUserAccessMode afresh; nothing is cached here, so the answer reflects
    // the request in progress.
    return ExternalUserAccessMode.isProtectInternal();
  }

  /**
   * @return true if access to internal entities is allowed <i>for the current request</i>.  <i>Returns false</i> if the internal entity restrictions are enforced OR this is not an external request
   */
  public static boolean ExternalUserAccessIsAllowInternal() {
    return ExternalUserAccessMode.isAllowInternal();
  }

  /**
   * @return true if a user's role allowed fully restricted access mode.  If true,
   * the fully restricting role's external entity restrictions will be enforced for the entire duration of the request.
   * It is not possible to temporarily allow bypass of all row-level security through a role to which the user belongs.
   *
   * @see ExternalUserAccessParameterKey#ExternalUserAccessIsAllowInternal()
   * @see ExternalUserAccessParameterKey#ExternalUserAccessIsProtectInternal() 
   */
  public static boolean ExternalUserAccessIsFullyRestricted () {
    // Fully restricted is reported separately from the protect and allow checks; this class never
    // combines the three.
    return ExternalUserAccessMode.isFullyRestricted();
  }

}
