// Stand-in for the host platform's BillingInvoiceInfo: only the members this code base calls.
package gw.plugin.billing;

public class BillingInvoiceInfo {
}
