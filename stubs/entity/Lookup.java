// Stand-in for the host platform's Lookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface Lookup {
  DynamicEntityPropertyInfoReference LOOKUPTABLECODE_DYNPROP = null;
  EntityTypeReference<Lookup> TYPE = null;

  default void setLookupTableCode(String s) {
  }
}
