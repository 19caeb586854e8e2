// Stand-in for the host platform's Exclusion: only the members this code base calls.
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

public interface Exclusion extends com.elnovio._generated.entity.ExclusionInternal, Clause, EffDated, BundleProvider {
  EntityTypeReference<Exclusion> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Exclusion");
  DynamicEntityPropertyInfoReference PATTERNCODE_DYNPROP = new DynamicEntityPropertyInfoReference<>("PatternCode", false);

  default CovTerm getCovTerm(CovTermPattern covTermPattern) {
    return ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getCovTerm(covTermPattern);
  }

  default Currency getCurrency() {
    return (Currency) StandInFieldStore.get(this, "Currency");
  }

  default gw.api.productmodel.ExclusionPattern getPattern() {
    return (gw.api.productmodel.ExclusionPattern) ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getPattern();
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

  /**
   * shallowCopy always gives null in this stub, unlike the platform, which returns a new copy of
   * this exclusion.
   */
  default Exclusion shallowCopy() {
    return null;
  }

  /** The bean's version at the date: the stand-in keeps one version per bean. */
  default EffDatedBase getSliceUntyped(java.util.Date date) {
    return this;
  }

  default Coverable getOwningCoverable() {
    return (Coverable) StandInFieldStore.get(this, "OwningCoverable");
  }
}
