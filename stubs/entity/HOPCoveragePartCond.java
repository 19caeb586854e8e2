// Stand-in for the host platform's HOPCoveragePartCond: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class HOPCoveragePartCond extends com.elnovio.pl.persistence.code.StandInBean implements PolicyCondition {
  public static final EntityTypeReference<HOPCoveragePartCond> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.HOPCoveragePartCond");
}
