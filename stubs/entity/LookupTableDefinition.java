// Stand-in for the host platform's LookupTableDefinition: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface LookupTableDefinition {
  EntityTypeReference<LookupTableDefinition> TYPE = null;

  default Object getTableCode() {
    return null;
  }
}
