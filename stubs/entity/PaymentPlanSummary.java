// Stand-in for the host platform's PaymentPlanSummary: only the members this code base calls.
package entity;

public class PaymentPlanSummary {
  public void addAllowedPaymentMethods(Object o) {
  }

  public Object getAllowedPaymentMethods() {
    return null;
  }


  public AllowedPaymentMethod[] getPaymentMethodsInternal() {
    return null;
  }

  public PaymentPlanSummary shallowCopy() {
    return null;
  }
}
