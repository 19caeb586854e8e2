// Stand-in for the host platform's CommercialPropertyLine: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class CommercialPropertyLine extends com.elnovio.pl.persistence.code.StandInBean implements PolicyLine {
  public static final EntityTypeReference<CommercialPropertyLine> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CommercialPropertyLine");
}
