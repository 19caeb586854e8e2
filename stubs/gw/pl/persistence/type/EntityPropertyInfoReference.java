// Stand-in for the host platform's EntityPropertyInfoReference: only the members this code base calls.
package gw.pl.persistence.type;

import gw.entity.IEntityPropertyInfo;

public interface EntityPropertyInfoReference<T extends IEntityPropertyInfo> {
  T get();

  default String getName() {
    return get().getName();
  }
}
