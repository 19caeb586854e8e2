// Stand-in for the host platform's FrozenSetMember: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface FrozenSetMember {
  EntityTypeReference<FrozenSetMember> TYPE = null;
}
