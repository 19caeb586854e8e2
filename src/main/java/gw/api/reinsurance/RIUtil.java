/*
 * Sets a date's time of day to the reinsurance effective time from the reinsurance config plugin.
 */
package gw.api.reinsurance;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.plugin.reinsurance.IReinsuranceConfigPlugin;

import java.util.Date;

public class RIUtil {

  public static Date adjustEffectiveTimeForRI(Date value){
    IReinsuranceConfigPlugin plugin = PLDependencies.getPluginConfig().getPlugin(IReinsuranceConfigPlugin.class);
    Date time = plugin.getReinsuranceEffectiveTime();
    // When the plugin gives no time, the value is returned unchanged.
    return time != null? DateTimeUtil.setHourMinuteSecondFromDate(value, time) : value;
  }
}
