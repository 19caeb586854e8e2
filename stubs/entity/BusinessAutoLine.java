// Stand-in for the host platform's BusinessAutoLine: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class BusinessAutoLine extends com.elnovio.pl.persistence.code.StandInBean implements PolicyLine {
  public static final EntityTypeReference<BusinessAutoLine> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.BusinessAutoLine");
  public CoverageSymbolGroup[] getCoverageSymbolGroups() {
    return StandInFieldStore.array(this, "CoverageSymbolGroups", CoverageSymbolGroup.class);
  }
}
