// Stand-in for the host platform's FacProportionalRIAgreement: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;

public interface FacProportionalRIAgreement extends ProportionalRIAgreement, Facultative {
  EntityTypeReference<FacProportionalRIAgreement> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.FacProportionalRIAgreement");
  default MonetaryAmount getAmountOfCoverage() {
    return (MonetaryAmount) StandInFieldStore.get(this, "AmountOfCoverage");
  }

  default BigDecimal getCededShare() {
    return (BigDecimal) StandInFieldStore.get(this, "CededShare");
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements FacProportionalRIAgreement {
  }
}
