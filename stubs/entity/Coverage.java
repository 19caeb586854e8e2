// Stand-in for the host platform's Coverage: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Currency;

public interface Coverage extends Clause, EffDated, BundleProvider {
  EntityTypeReference<Coverage> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Coverage");
  DynamicEntityPropertyInfoReference CURRENCY_DYNPROP = new DynamicEntityPropertyInfoReference<>("Currency", false);
  DynamicEntityPropertyInfoReference PATTERNCODE_DYNPROP = new DynamicEntityPropertyInfoReference<>("PatternCode", false);

  default void fireInitializeEvent() {
    ((com.elnovio.pc.domain.coverage.CoveragePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoveragePublicMethods")).fireInitializeEvent();
  }

  default void fireRemovalEvent() {
    ((com.elnovio.pc.domain.coverage.CoveragePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoveragePublicMethods")).fireRemovalEvent();
  }

  default CovTerm getCovTerm(CovTermPattern covTermPattern) {
    return ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getCovTerm(covTermPattern);
  }

  default Currency getCurrency() {
    return (Currency) StandInFieldStore.get(this, "Currency");
  }

  default Coverable getOwningCoverable() {
    return (Coverable) StandInFieldStore.get(this, "OwningCoverable");
  }

  default gw.api.productmodel.CoveragePattern getPattern() {
    return (gw.api.productmodel.CoveragePattern) ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getPattern();
  }

  default String getPatternCode() {
    return (String) StandInFieldStore.get(this, "PatternCode");
  }

  default Date getReferenceDateInternal() {
    return (Date) StandInFieldStore.get(this, "ReferenceDateInternal");
  }

  default void setCurrency(Currency currency) {
    StandInFieldStore.set(this, "Currency", currency);
  }

  default Coverage shallowCopy() {
    return null;
  }
}
