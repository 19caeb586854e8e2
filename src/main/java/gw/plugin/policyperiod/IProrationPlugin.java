package gw.plugin.policyperiod;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.financials.Prorater;
import gw.lang.PublishInGosu;
import gw.plugin.InitializablePlugin;

import java.math.RoundingMode;

import typekey.ProrationMethod;

/**
 * This plugin provides prorating of costs and premiums.
 */
@PublishInGosu
public interface IProrationPlugin extends InternalPlugin, InitializablePlugin {
  /**
   * Returns a proration object that will be used to prorate period costs and premiums. 
   */
  public Prorater getProraterForRounding(int precision, RoundingMode roundingMode, ProrationMethod period);
}
