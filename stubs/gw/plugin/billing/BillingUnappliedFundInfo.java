// Stand-in for the host platform's BillingUnappliedFundInfo: only the members this code base calls.
package gw.plugin.billing;

public class BillingUnappliedFundInfo {
}
