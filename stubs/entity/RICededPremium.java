// Stand-in for the host platform's RICededPremium: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface RICededPremium extends com.elnovio._generated.entity.RICededPremiumInternal, KeyableBean {
  EntityTypeReference<RICededPremium> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RICededPremium");
  DynamicEntityPropertyInfoReference POLICYTERM_DYNPROP = new DynamicEntityPropertyInfoReference<>("PolicyTerm", false);

  default void setPolicyTerm(PolicyTerm policyTerm) {
    StandInFieldStore.set(this, "PolicyTerm", policyTerm);
  }

  default Cost getCost() {
    return ((com.elnovio.pc.domain.reinsurance.RICededPremiumPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RICededPremiumPublicMethods")).getCost();
  }

  default RICededPremiumHistory createAndAddHistory(java.util.Date recalcDate, typekey.RIRecalcReason reason, String comment) {
    return ((com.elnovio.pc.domain.reinsurance.RICededPremiumPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RICededPremiumPublicMethods")).createAndAddHistory(recalcDate, reason, comment);
  }
}
