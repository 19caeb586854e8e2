// Stand-in for the host platform's AssignmentStatus: only the members this code base calls.
package typekey;

public class AssignmentStatus {
  public static Object TC_ASSIGNED;
}
