// Stand-in for the host platform's QuotaShareRITreaty: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;

public interface QuotaShareRITreaty extends ProportionalRIAgreement, Treaty {
  EntityTypeReference<QuotaShareRITreaty> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.QuotaShareRITreaty");
  default BigDecimal getCededShare() {
    return (BigDecimal) StandInFieldStore.get(this, "CededShare");
  }

  default gw.pl.currency.MonetaryAmount getCoverageLimit() {
    return ((com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods")).getCoverageLimit();
  }

  default gw.pl.currency.MonetaryAmount getCoverageLimit(gw.pl.currency.MonetaryAmount monetaryAmount) {
    return ((com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIAgreementPublicMethods")).getCoverageLimit(monetaryAmount);
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements QuotaShareRITreaty {
  }
}
