// Stand-in for the host platform's EffDatedEntityTypeReference: only the members this code base calls.
package gw.pl.persistence.type;

import gw.entity.IEntityType;

public interface EffDatedEntityTypeReference<T, U> {
  IEntityType get();
}
