package gw.plugin.job;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;

import gw.api.productmodel.AuditSchedulePattern;
import gw.lang.PublishInGosu;

/**
 * Picks the final audit schedule pattern, with separate choices for cancelled and for expired
 * policy periods.
 */
@PublishInGosu
public interface IAuditSchedulePatternSelectorPlugin extends InternalPlugin {

  /**
   * In the final audit, it gets the pattern to use for the final audit on a Cancelled PolicyPeriod
   */
  public AuditSchedulePattern selectFinalAuditSchedulePatternForCancellation(PolicyPeriod policyperiod);


  /**
   * In the final audit, it gets the pattern to use for the final audit on an Expired PolicyPeriod
   */
  public AuditSchedulePattern selectFinalAuditSchedulePatternForExpiredPolicy(PolicyPeriod policyperiod);

}
