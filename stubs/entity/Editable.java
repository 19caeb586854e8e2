// Stand-in for the host platform's Editable: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public interface Editable {
  DynamicEntityPropertyInfoReference CREATETIME_DYNPROP = null;
}
