// Stand-in for the host platform's Extractable: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface Extractable {
  DynamicEntityPropertyInfoReference ARCHIVEPARTITION_DYNPROP = null;
  EntityTypeReference<Extractable> TYPE = null;
}
