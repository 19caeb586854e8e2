/*
 * Plugin hook given a renewal whose conversion failed and its policy term, returning a Renewal.
 */
package gw.plugin.job;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;
import entity.Renewal;

public interface ConversionOnRenewalPlugin extends InternalPlugin {
  public Renewal conversionOnRenewalFailed(Renewal r, PolicyPeriod term);
}
