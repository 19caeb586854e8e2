// Stand-in for the host platform's Coverable: only the members this code base calls.
package entity;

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

public class Coverable implements BundleProvider, Bean {
  public static DynamicEntityPropertyInfoReference PREFERREDCOVERAGECURRENCY_DYNPROP;
  public static EntityTypeReference<Coverable> TYPE;

  public void createCondition(ConditionPattern conditionPattern) {
  }

  public void createCoverage(CoveragePattern coveragePattern) {
  }

  public void createExclusion(ExclusionPattern exclusionPattern) {
  }

  public Clause getBasedOnUntyped() {
    return null;
  }

  public EffDatedBranch getBranchUntyped() {
    return null;
  }

  public PolicyCondition getCondition(ConditionPatternInternal conditionPatternInternal) {
    return null;
  }

  public Jurisdiction getCoverableState() {
    return null;
  }

  public Coverage getCoverage(CoveragePatternInternal coveragePatternInternal) {
    return null;
  }

  public Object getCoveragesConditionsAndExclusionsFromCoverable() {
    return null;
  }

  public Coverage[] getCoveragesFromCoverable() {
    return null;
  }

  public Exclusion getExclusion(ExclusionPatternInternal exclusionPatternInternal) {
    return null;
  }

  public Key getID() {
    return null;
  }

  public IEntityType getIntrinsicType() {
    return null;
  }

  public PolicyLine getPolicyLine() {
    return null;
  }

  public Currency getPreferredCoverageCurrency() {
    return null;
  }

  public Object getPublicID() {
    return null;
  }

  public boolean hasCondition(ConditionPatternInternal conditionPatternInternal) {
    return false;
  }

  public boolean hasCoverage(CoveragePatternInternal coveragePatternInternal) {
    return false;
  }

  public boolean hasExclusion(ExclusionPatternInternal exclusionPatternInternal) {
    return false;
  }

  public Boolean isInitialConditionsCreated() {
    return null;
  }

  public Boolean isInitialCoveragesCreated() {
    return null;
  }

  public Boolean isInitialExclusionsCreated() {
    return null;
  }
}
