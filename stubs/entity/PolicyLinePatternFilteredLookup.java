// Stand-in for the host platform's PolicyLinePatternFilteredLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyLinePatternFilteredLookup {
  EntityTypeReference<PolicyLinePatternFilteredLookup> TYPE = null;

  default String getPolicyLinePatternCode() {
    return null;
  }
}
