// Stand-in for the host platform's RuleVersionDependent: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class RuleVersionDependent extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RuleVersionDependent> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RuleVersionDependent");
}
