// Stand-in for the host platform's RuleVersionAware: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public interface RuleVersionAware extends KeyableBean {
  EntityTypeReference<RuleVersionAware> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RuleVersionAware");
}
