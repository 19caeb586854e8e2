// Stand-in for the host platform's AssignmentSearchType: only the members this code base calls.
package typekey;

public class AssignmentSearchType {
  public static Object TC_USER;
}
