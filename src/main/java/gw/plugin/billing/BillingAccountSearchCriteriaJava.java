package gw.plugin.billing;

import gw.lang.PublishInGosu;

/**
 * Criteria for an account search in the billing system.
 */
@PublishInGosu
public class BillingAccountSearchCriteriaJava {
}
