// Stand-in for the host platform's WorkQueueStatus: only the members this code base calls.
package gw.api.webservice.maintenanceTools;

public class WorkQueueStatus {
  public int getNumActiveWorkers() {
    return 0;
  }
}
