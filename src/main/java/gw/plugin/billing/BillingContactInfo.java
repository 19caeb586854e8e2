package gw.plugin.billing;

import gw.lang.PublishInGosu;

/**
 * Contact information from a billing system, such as an account's primary payer.
 */
@PublishInGosu
public interface BillingContactInfo {
}
