// Stand-in for the host platform's PaymentTransactionType: only the members this code base calls.
package typekey;

public class PaymentTransactionType {
}
