package gw.api.webservice.pc.maintenanceTools;

import gw.api.webservice.exception.SOAPException;
import gw.api.webservice.maintenanceTools.MaintenanceToolsBase;
import gw.lang.PublishInGosu;

import java.util.Calendar;

/**
 * Maintenance tools web service with one extra call reporting when statistics were last
 * calculated.
 */
@PublishInGosu
public interface IPCMaintenanceToolsAPI extends MaintenanceToolsBase
{
  /**
   * Returns the date and time the statistics were last calculated,
   * or null if they have not been calculated.
   */
  public Calendar whenStatsCalculated() throws SOAPException;
}
