package gw.plugin.billing;

import gw.lang.PublishInGosu;

/**
 * Billing information from a billing system for the un-applied funds of an account.
 */
@PublishInGosu
public interface BillingUnappliedFundInfo {
}
