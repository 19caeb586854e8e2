// Stand-in for the host platform's RefDateTypeLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface RefDateTypeLookup {
  EntityTypeReference<RefDateTypeLookup> TYPE = null;

  default void setLookupTableCode(String s) {
  }
}
