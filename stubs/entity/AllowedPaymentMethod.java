// Stand-in for the host platform's AllowedPaymentMethod: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class AllowedPaymentMethod extends com.elnovio._generated.entity.AllowedPaymentMethodInternal implements KeyableBean {
  public static final EntityTypeReference<AllowedPaymentMethod> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AllowedPaymentMethod");
  public AllowedPaymentMethod(Object o) {
    StandInFieldStore.join(this, o);
  }
}
