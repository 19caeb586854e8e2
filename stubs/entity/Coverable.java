// Stand-in for the host platform's Coverable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.pc.api.productmodel.ConditionPatternInternal;
import com.elnovio.pc.api.productmodel.CoveragePatternInternal;
import com.elnovio.pc.api.productmodel.ExclusionPatternInternal;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ExclusionPattern;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.Currency;
import typekey.Jurisdiction;

public interface Coverable extends com.elnovio._generated.entity.CoverableInternal, EffDated {
  EntityTypeReference<Coverable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Coverable");
  DynamicEntityPropertyInfoReference PREFERREDCOVERAGECURRENCY_DYNPROP = new DynamicEntityPropertyInfoReference<>("PreferredCoverageCurrency", false);

  default entity.PolicyCondition createCondition(gw.api.productmodel.ConditionPattern conditionPattern) {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).createCondition(conditionPattern);
  }

  default entity.Coverage createCoverage(gw.api.productmodel.CoveragePattern coveragePattern) {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).createCoverage(coveragePattern);
  }

  default java.util.List<? extends gw.api.web.productmodel.ProductModelSyncIssue> checkCoveragesConditionsAndExclusionsAgainstProductModel() {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).checkCoveragesConditionsAndExclusionsAgainstProductModel();
  }

  default entity.Exclusion createExclusion(gw.api.productmodel.ExclusionPattern exclusionPattern) {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).createExclusion(exclusionPattern);
  }

  default entity.PolicyCondition getCondition(gw.api.productmodel.ConditionPattern conditionPatternInternal) {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).getCondition(conditionPatternInternal);
  }

  default java.util.Date getCoverableReferenceDate() {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).getCoverableReferenceDate();
  }

  default typekey.Jurisdiction getCoverableState() {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).getCoverableState();
  }

  default entity.Coverage getCoverage(gw.api.productmodel.CoveragePattern coveragePatternInternal) {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).getCoverage(coveragePatternInternal);
  }

  default entity.Clause[] getCoveragesConditionsAndExclusionsFromCoverable() {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).getCoveragesConditionsAndExclusionsFromCoverable();
  }

  default Coverage[] getCoveragesFromCoverable() {
    return StandInFieldStore.array(this, "CoveragesFromCoverable", Coverage.class);
  }

  default entity.Exclusion getExclusion(gw.api.productmodel.ExclusionPattern exclusionPatternInternal) {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).getExclusion(exclusionPatternInternal);
  }

  default PolicyLine getPolicyLine() {
    return this instanceof PolicyLine ? (PolicyLine) this : (PolicyLine) StandInFieldStore.get(this, "PolicyLine");
  }

  default typekey.Currency getPreferredCoverageCurrency() {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).getPreferredCoverageCurrency();
  }

  default boolean hasCondition(gw.api.productmodel.ConditionPattern conditionPatternInternal) {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).hasCondition(conditionPatternInternal);
  }

  default boolean hasCoverage(gw.api.productmodel.CoveragePattern coveragePatternInternal) {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).hasCoverage(coveragePatternInternal);
  }

  default boolean hasExclusion(gw.api.productmodel.ExclusionPattern exclusionPatternInternal) {
    return ((com.elnovio.pc.domain.coverage.CoverablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverablePublicMethods")).hasExclusion(exclusionPatternInternal);
  }

  /** The column defaults to false. */
  default Boolean isInitialConditionsCreated() {
    return Boolean.TRUE.equals(StandInFieldStore.get(this, "InitialConditionsCreated"));
  }

  /** The column defaults to false. */
  default Boolean isInitialCoveragesCreated() {
    return Boolean.TRUE.equals(StandInFieldStore.get(this, "InitialCoveragesCreated"));
  }

  /** The column defaults to false. */
  default Boolean isInitialExclusionsCreated() {
    return Boolean.TRUE.equals(StandInFieldStore.get(this, "InitialExclusionsCreated"));
  }

  default typekey.Jurisdiction getState() {
    return (typekey.Jurisdiction) StandInFieldStore.get(this, "State");
  }

  default java.util.Date getReferenceDateInternal() {
    return (java.util.Date) StandInFieldStore.get(this, "ReferenceDateInternal");
  }

  default void setReferenceDateInternal(java.util.Date date) {
    StandInFieldStore.set(this, "ReferenceDateInternal", date);
  }
}
