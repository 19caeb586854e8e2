// Stand-in for the host platform's AssignmentSelectionType: only the members this code base calls.
package typekey;

public class AssignmentSelectionType {
  public static Object TC_FROMSEARCH;
}
