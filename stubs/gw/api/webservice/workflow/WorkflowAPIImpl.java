// Stand-in for the host platform's WorkflowAPIImpl: only the members this code base calls.
package gw.api.webservice.workflow;

import typekey.WorkflowTriggerKey;

public class WorkflowAPIImpl {
  public void invokeTrigger(String s, WorkflowTriggerKey workflowTriggerKey) {
  }

  public boolean isTriggerAvailable(String s, WorkflowTriggerKey workflowTriggerKey) {
    return false;
  }
}
