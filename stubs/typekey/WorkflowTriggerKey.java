// Stand-in for the host platform's WorkflowTriggerKey: only the members this code base calls.
package typekey;

public class WorkflowTriggerKey {
  public static WorkflowTriggerKey getTypeKey(String s) {
    return null;
  }
}
