// Stand-in for the host platform's WorkflowAPIImpl: only the members this code base calls.
// Finds the workflow by its public ID and asks it, as the host's web service does.
package gw.api.webservice.workflow;

import com.elnovio.pl.system.dependency.PLDependencies;
import entity.Workflow;
import typekey.WorkflowTriggerKey;

public class WorkflowAPIImpl {
  public void invokeTrigger(String s, WorkflowTriggerKey workflowTriggerKey) {
    find(s).invokeTrigger(workflowTriggerKey, true);
  }

  public boolean isTriggerAvailable(String s, WorkflowTriggerKey workflowTriggerKey) {
    return find(s).isTriggerAvailable(workflowTriggerKey);
  }

  private static Workflow find(String publicId) {
    Workflow workflow = (Workflow) PLDependencies.getCoreFinder().baseFindByPublicId(Workflow.TYPE.get(), publicId);
    if (workflow == null) {
      throw new IllegalArgumentException("No workflow with public ID " + publicId);
    }
    return workflow;
  }
}
