// Stand-in for the host platform's DynamicAssignmentState: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class DynamicAssignmentState extends com.elnovio.pl.persistence.code.StandInBean implements LastAssignedUserContainer {
  public static final EntityTypeReference<DynamicAssignmentState> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.DynamicAssignmentState");
}
