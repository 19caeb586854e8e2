// Stand-in for the host platform's MaintenanceToolsImpl: only the members this code base calls.
package gw.api.webservice.maintenanceTools;

public class MaintenanceToolsImpl {
  public ProcessStatus batchProcessStatusByName(Object o) {
    return null;
  }

  public WorkQueueStatus getWorkQueueStatus(Object o) {
    return null;
  }

  /** Wakes the queue's workers, which process its available work items. */
  public void startWorkQueueWorkers(Object o) {
    com.elnovio.pl.system.dependency.PLDependencies.getDistributedWorkerManager().notifyExecutor(o);
  }

  public void stopWorkQueueWorkers(Object o) {
  }
}
