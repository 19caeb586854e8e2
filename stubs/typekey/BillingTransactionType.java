// Stand-in for the host platform's BillingTransactionType: only the members this code base calls.
package typekey;

public class BillingTransactionType {
}
