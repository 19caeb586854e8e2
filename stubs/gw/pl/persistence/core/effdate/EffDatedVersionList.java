// Stand-in for the host platform's EffDatedVersionList: only the members this code base calls.
package gw.pl.persistence.core.effdate;

import entity.EffDated;
import entity.EffDatedBase;
import gw.entity.IArrayPropertyInfo;
import java.util.Date;
import java.util.List;

public interface EffDatedVersionList {
  default List<EffDated> getAllVersionsUntyped() {
    return null;
  }

  default List<EffDated> getArrayAsOf(IArrayPropertyInfo iArrayPropertyInfo, Date date) {
    return null;
  }

  default Object getKey() {
    return null;
  }

  default EffDatedBase getVersionAsOf(Date date) {
    return null;
  }

  default boolean hasGaps() {
    return false;
  }
}
