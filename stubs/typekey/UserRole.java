// Stand-in for the host platform's UserRole: only the members this code base calls.
package typekey;

public class UserRole {
  public static UserRole TC_CREATOR;
  public static UserRole TC_DEFAULTASSIGNMENTROLE;
  public static UserType TC_UNDERWRITER;

  public String getDisplayName() {
    return null;
  }
}
