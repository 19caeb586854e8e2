// Stand-in for the host platform's AllowedPaymentMethod: only the members this code base calls.
package entity;

public class AllowedPaymentMethod {
  public AllowedPaymentMethod(Object o) {
  }
}
