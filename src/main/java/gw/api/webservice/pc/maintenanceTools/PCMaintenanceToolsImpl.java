/*
 * Reports, as a Calendar in the server's default time zone, when the statistics cache was last
 * calculated. It leaves the batch process map empty.
 */
package gw.api.webservice.pc.maintenanceTools;

import com.elnovio.pc.system.dependency.PCDependencies;

import gw.api.webservice.maintenanceTools.MaintenanceToolsImpl;
import gw.lang.PublishInGosu;

import java.util.Calendar;
import java.util.Date;

@PublishInGosu
public class PCMaintenanceToolsImpl extends MaintenanceToolsImpl implements IPCMaintenanceToolsAPI
{
  protected void initializeBatchProcessMap()
  {
  }
  
  public Calendar whenStatsCalculated()
  {
    Calendar retVal = null;
    Date statsDate = PCDependencies.getStatisticsCache().getLastCalculatedDate();
    // A null date means the statistics have never been calculated, so the method returns null
    // rather than a Calendar.
    if( statsDate != null )
    {
      retVal = Calendar.getInstance();
      retVal.setTime( statsDate );
    }
    return retVal;
  }
}
