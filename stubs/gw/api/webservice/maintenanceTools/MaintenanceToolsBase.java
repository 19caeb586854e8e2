// Stand-in for the host platform's MaintenanceToolsBase: only the members this code base calls.
package gw.api.webservice.maintenanceTools;

public interface MaintenanceToolsBase {
}
