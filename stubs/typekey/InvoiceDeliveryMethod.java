// Stand-in for the host platform's InvoiceDeliveryMethod: only the members this code base calls.
package typekey;

public class InvoiceDeliveryMethod {
}
