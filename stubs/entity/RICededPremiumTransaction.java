// Stand-in for the host platform's RICededPremiumTransaction: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class RICededPremiumTransaction extends com.elnovio._generated.entity.RICededPremiumTransactionInternal implements KeyableBean {
  public static final EntityTypeReference<RICededPremiumTransaction> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RICededPremiumTransaction");
  public RIAgreement getAgreement() {
    return (RIAgreement) StandInFieldStore.get(this, "Agreement");
  }
}
