// Stand-in for the host platform's PolicyCondition: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.pc.api.productmodel.CovTermPatternInternal;
import gw.api.productmodel.PolicyLinePattern;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Currency;

public interface PolicyCondition extends com.elnovio._generated.entity.PolicyConditionInternal, Clause, EffDated, BundleProvider {
  EntityTypeReference<PolicyCondition> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyCondition");
  DynamicEntityPropertyInfoReference PATTERNCODE_DYNPROP = new DynamicEntityPropertyInfoReference<>("PatternCode", false);

  default gw.api.domain.covterm.CovTerm getCovTerm(CovTermPatternInternal covTermPatternInternal) {
    return ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getCovTerm((gw.api.productmodel.CovTermPattern) covTermPatternInternal);
  }

  default Currency getCurrency() {
    return (Currency) StandInFieldStore.get(this, "Currency");
  }

  default gw.api.productmodel.ConditionPattern getPattern() {
    return (gw.api.productmodel.ConditionPattern) ((gw.api.domain.Clause) StandInDelegates.get(this, "gw.api.domain.Clause")).getPattern();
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
   * This stub gives null rather than a copy, whereas the platform returns a new condition bean
   * copied from this one's fields.
   */
  default PolicyCondition shallowCopy() {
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
