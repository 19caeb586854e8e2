// Stand-in for the host platform's WorkflowState: only the members this code base calls.
package typekey;

public class WorkflowState {
  public static Object TC_COMPLETED;
}
