package gw.plugin.job;

import entity.PolicyPeriod;
import entity.Renewal;

/**
 * The conversion-on-renewal plugin used when no other is configured: there is no outside system
 * to tell of a failed conversion, so the renewal (null when none was created) is handed back as
 * it is.
 */
public class DefaultConversionOnRenewalPlugin implements ConversionOnRenewalPlugin {

  @Override
  public Renewal conversionOnRenewalFailed(Renewal r, PolicyPeriod term) {
    return r;
  }
}
