/*
 * Offers two overloads for rating a policy period.
 */
package gw.plugin.policyperiod;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import typekey.RatingStyle;

/**
 * Plugin that rates policy periods.
 */
@PublishInGosu
public interface IRatingPlugin extends InternalPlugin {

  public void ratePeriod(PolicyPeriod period);

  /**
   * This overload also takes an explicit RatingStyle typekey value.
   */
  public void ratePeriod(PolicyPeriod period, RatingStyle ratingStyle);

}
