// Stand-in for the host platform's SurplusRITreaty: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;

public interface SurplusRITreaty extends ProportionalRIAgreement, Treaty {
  EntityTypeReference<SurplusRITreaty> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.SurplusRITreaty");
  default gw.pl.currency.MonetaryAmount getAttachmentPoint() {
    return ((com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods")).getAttachmentPoint();
  }

  default gw.pl.currency.MonetaryAmount getCoverageLimit() {
    return ((com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods")).getCoverageLimit();
  }

  default MonetaryAmount getMaxRetention() {
    return (MonetaryAmount) StandInFieldStore.get(this, "MaxRetention");
  }

  default void setCededShare(BigDecimal bigDecimal) {
    StandInFieldStore.set(this, "CededShare", bigDecimal);
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements SurplusRITreaty {
  }
}
