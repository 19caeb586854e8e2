package gw.plugin.billing;

import gw.lang.PublishInGosu;

/**
 * Summary of an agency bill plan as the billing system reports it.
 */
@PublishInGosu
public class AgencyBillPlanSummary extends PlanSummary {
}
