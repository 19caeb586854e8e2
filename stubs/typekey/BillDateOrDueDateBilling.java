// Stand-in for the host platform's BillDateOrDueDateBilling: only the members this code base calls.
package typekey;

public class BillDateOrDueDateBilling {
}
