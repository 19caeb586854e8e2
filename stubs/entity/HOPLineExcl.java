// Stand-in for the host platform's HOPLineExcl: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class HOPLineExcl extends com.elnovio.pl.persistence.code.StandInBean implements Exclusion {
  public static final EntityTypeReference<HOPLineExcl> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.HOPLineExcl");
}
