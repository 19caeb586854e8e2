// Stand-in for the host platform's Issuance: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface Issuance extends Job {
  EntityPropertyInfoReference JOBNUMBER_PROP = null;
  EntityTypeReference<Issuance> TYPE = null;
}
