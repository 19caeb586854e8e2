package gw.plugin.billing;

import gw.lang.PublishInGosu;

/**
 * Base of the plan summaries that the billing system reports (commission plans, agency bill
 * plans).
 */
@PublishInGosu
public class PlanSummary {
}
