// Stand-in for the host platform's Rule: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface Rule extends com.elnovio._generated.entity.RuleInternal, KeyableBean {
  EntityTypeReference<Rule> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Rule");
}
