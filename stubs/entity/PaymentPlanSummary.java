// Stand-in for the host platform's PaymentPlanSummary: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class PaymentPlanSummary extends com.elnovio._generated.entity.PaymentPlanSummaryInternal implements KeyableBean {
  public static final EntityTypeReference<PaymentPlanSummary> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PaymentPlanSummary");
  public void addAllowedPaymentMethods(java.util.List<typekey.AccountPaymentMethod> o) {
    ((com.elnovio.pc.domain.billing.PaymentPlanSummaryPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.billing.PaymentPlanSummaryPublicMethods")).addAllowedPaymentMethods(o);
  }

  public java.util.List<typekey.AccountPaymentMethod> getAllowedPaymentMethods() {
    return ((com.elnovio.pc.domain.billing.PaymentPlanSummaryPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.billing.PaymentPlanSummaryPublicMethods")).getAllowedPaymentMethods();
  }


  public AllowedPaymentMethod[] getPaymentMethodsInternal() {
    return StandInFieldStore.array(this, "PaymentMethodsInternal", AllowedPaymentMethod.class);
  }

  /** A new bean in the same bundle with this one's own values; its arrays start empty. */
  public PaymentPlanSummary shallowCopy() {
    return (PaymentPlanSummary) StandInBeanCopy.fromData(this, getBundle());
  }
}
