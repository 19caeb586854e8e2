package gw.plugin.billing;

import gw.lang.PublishInGosu;

import typekey.Tier;

/**
 * Defines the configuration for a commission plan.
 */
@PublishInGosu
public class CommissionPlanSummary extends PlanSummary {
  /**
   * Null until setAllowedTiers is called.
   */
  private Tier[] _tiers;

  /**
   * Specify the allowed tiers for this commission plan.
   */
  public void setAllowedTiers(Tier[] tiers) {
    // Keeps the caller's array as is, so later changes to it are visible through getAllowedTiers.
    _tiers = tiers;
  }

  public Tier[] getAllowedTiers() {
    return _tiers;
  }


}
