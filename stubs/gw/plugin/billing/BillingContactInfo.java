// Stand-in for the host platform's BillingContactInfo: only the members this code base calls.
package gw.plugin.billing;

public class BillingContactInfo {
}
