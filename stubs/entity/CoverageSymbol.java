// Stand-in for the host platform's CoverageSymbol: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class CoverageSymbol extends com.elnovio._generated.entity.CoverageSymbolInternal implements KeyableBean {
  public static final EntityTypeReference<CoverageSymbol> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CoverageSymbol");
  public CoverageSymbol(PolicyPeriod policyPeriod) {
    StandInFieldStore.join(this, policyPeriod);
  }

  public String getPatternCode() {
    return (String) StandInFieldStore.get(this, "PatternCode");
  }
}
