// Stand-in for the host platform's BillingAccountSearchCriteriaJava: only the members this code base calls.
package gw.plugin.billing;

public class BillingAccountSearchCriteriaJava {
}
