// Stand-in for the host platform's EffDatedContainer: only the members this code base calls.
package entity;

import gw.entity.IEntityType;
import gw.pl.persistence.type.EntityTypeReference;

public interface EffDatedContainer {
  EntityTypeReference<EffDatedContainer> TYPE = null;

  default IEntityType getIntrinsicType() {
    return null;
  }
}
