// Stand-in for the host platform's VendorType: only the members this code base calls.
package typekey;

public class VendorType {
}
