package gw.plugin.policynumgen;

import entity.PolicyPeriod;

import gw.api.system.database.SequenceUtil;

/**
 * The policy number plugin used when no other is configured: policy numbers are the values of one
 * sequence, starting at 1, whatever the product or line.
 */
public class DefaultPolicyNumGenPlugin implements IPolicyNumGenPlugin {
  static final String POLICY_NUMBER_SEQUENCE = "PolicyNumber";

  @Override
  public String genNewPeriodPolicyNumber(PolicyPeriod policyPeriod) {
    return String.valueOf(SequenceUtil.next(1L, POLICY_NUMBER_SEQUENCE));
  }
}
