package gw.plugin.policy;

import entity.PolicyPeriod;

import gw.plugin.billing.PaymentPlanData;

/**
 * The policy payment plugin used when no other is configured: every plan the billing system
 * offers stays available to a reporting policy.
 */
public class DefaultPolicyPaymentPlugin implements IPolicyPaymentPlugin {

  @Override
  public PaymentPlanData[] filterReportingPlans(PolicyPeriod policyPeriod, PaymentPlanData[] plans) {
    return plans;
  }
}
