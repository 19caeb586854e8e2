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

  /** A version of the list; every version carries the list's fixed ID. */
  default EffDated getKey() {
    List<EffDated> versions = getAllVersionsUntyped();
    return versions == null || versions.isEmpty() ? null : versions.get(0);
  }

  default EffDated getVersionAsOf(Date date) {
    return null;
  }

  default boolean hasGaps() {
    return false;
  }
}
