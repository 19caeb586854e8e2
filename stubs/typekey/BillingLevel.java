// Stand-in for the host platform's BillingLevel: only the members this code base calls.
package typekey;

public class BillingLevel {
}
