// Stand-in for the host platform's ProcessStatus: only the members this code base calls.
package gw.api.webservice.maintenanceTools;

public class ProcessStatus {
}
