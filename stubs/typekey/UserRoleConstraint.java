// Stand-in for the host platform's UserRoleConstraint: only the members this code base calls.
package typekey;

public class UserRoleConstraint {
  public static UserRoleConstraint TC_ACCOUNTEXCLUSIVE;
  public static UserRoleConstraint TC_JOBEXCLUSIVE;
  public static UserRoleConstraint TC_POLICYEXCLUSIVE;
}
