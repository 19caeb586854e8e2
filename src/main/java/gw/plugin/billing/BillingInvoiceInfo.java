package gw.plugin.billing;

import gw.lang.PublishInGosu;

/**
 * Billing information from a billing system for an invoice of an account or a policy period.
 */
@PublishInGosu
public interface BillingInvoiceInfo {
}
