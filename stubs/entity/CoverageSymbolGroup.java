// Stand-in for the host platform's CoverageSymbolGroup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.api.productmodel.PolicyLinePattern;
import typekey.CoverageSymbolType;

public class CoverageSymbolGroup extends com.elnovio._generated.entity.CoverageSymbolGroupInternal implements KeyableBean {
  public static final EntityTypeReference<CoverageSymbolGroup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CoverageSymbolGroup");
  public CoverageSymbolGroup(PolicyPeriod policyPeriod) {
    StandInFieldStore.join(this, policyPeriod);
  }

  public entity.CoverageSymbol getCoverageSymbolByType(typekey.CoverageSymbolType coverageSymbolType) {
    return ((com.elnovio.pc.domain.coverage.CoverageSymbolGroupPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverageSymbolGroupPublicMethods")).getCoverageSymbolByType(coverageSymbolType);
  }

  public CoverageSymbol[] getCoverageSymbols() {
    return StandInFieldStore.array(this, "CoverageSymbols", CoverageSymbol.class);
  }

  public gw.api.productmodel.CoverageSymbolGroupPattern getPattern() {
    return ((com.elnovio.pc.domain.coverage.CoverageSymbolGroupPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverageSymbolGroupPublicMethods")).getPattern();
  }

  public String getPatternCode() {
    return (String) StandInFieldStore.get(this, "PatternCode");
  }

  public PolicyLine getPolicyLine() {
    return (PolicyLine) StandInFieldStore.get(this, "PolicyLine");
  }

  public Boolean isCoverageSymbolTypeAvailable(typekey.CoverageSymbolType coverageSymbolType) {
    return ((com.elnovio.pc.domain.coverage.CoverageSymbolGroupPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverageSymbolGroupPublicMethods")).isCoverageSymbolTypeAvailable(coverageSymbolType);
  }

  public Boolean isCoverageSymbolTypeSelected(typekey.CoverageSymbolType coverageSymbolType) {
    return ((com.elnovio.pc.domain.coverage.CoverageSymbolGroupPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverageSymbolGroupPublicMethods")).isCoverageSymbolTypeSelected(coverageSymbolType);
  }

  public void setCoverageSymbolTypeSelected(typekey.CoverageSymbolType coverageSymbolType, Boolean booleanValue) {
    ((com.elnovio.pc.domain.coverage.CoverageSymbolGroupPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.coverage.CoverageSymbolGroupPublicMethods")).setCoverageSymbolTypeSelected(coverageSymbolType, booleanValue);
  }
}
