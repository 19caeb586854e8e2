// Stand-in for the host platform's FormPatternCoveragePartType: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class FormPatternCoveragePartType extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<FormPatternCoveragePartType> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.FormPatternCoveragePartType");
  public typekey.CoveragePartType getCoveragePartType() {
    return (typekey.CoveragePartType) StandInFieldStore.get(this, "CoveragePartType");
  }
}
