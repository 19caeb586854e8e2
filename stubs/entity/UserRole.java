// Stand-in for the host platform's UserRole: only the members this code base calls.
package entity;

public class UserRole {
  public Role getRole() {
    return null;
  }
}
