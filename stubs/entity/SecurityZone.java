// Stand-in for the host platform's SecurityZone: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface SecurityZone {
  EntityTypeReference<SecurityZone> TYPE = null;
}
