package gw.plugin.policy;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;
import gw.plugin.billing.PaymentPlanData;

/**
 * Plugin that allows you to filter the payment plans available to a reporting policy.
 */
@PublishInGosu
public interface IPolicyPaymentPlugin extends InternalPlugin {

  /**
   * Filters the reporting payment plans available for the given policy period.
   *
   * @param policyPeriod the policy being issued
   * @param plans        the plans currently available
   * @return the filtered plans
   */
  PaymentPlanData[] filterReportingPlans(PolicyPeriod policyPeriod, PaymentPlanData[] plans);

}
