// Stand-in for the host platform's Bean: only the members this code base calls.
package gw.pl.persistence.core;

import entity.Clause;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

public interface Bean extends BundleProvider {
  default Clause getBasedOnUntyped() {
    return null;
  }


  default String getDisplayName() {
    return null;
  }

  default Object getFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  default IEntityType getIntrinsicType() {
    return null;
  }
}
