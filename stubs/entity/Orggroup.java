// Stand-in for the host platform's Orggroup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class Orggroup extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<Orggroup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Orggroup");
}
