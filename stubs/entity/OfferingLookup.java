// Stand-in for the host platform's OfferingLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface OfferingLookup {
  EntityPropertyInfoReference OFFERINGCODE_PROP = null;
  EntityPropertyInfoReference STATE_PROP = null;
  EntityTypeReference<OfferingLookup> TYPE = null;

  default String getOfferingCode() {
    return null;
  }
}
