// Stand-in for the host platform's ArrayPropertyInfoCache: the array property of an entity type, by name.
package com.elnovio.commons.metadata.types;

import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class ArrayPropertyInfoCache<T> implements EntityPropertyInfoReference<IArrayPropertyInfo> {
  private final IArrayPropertyInfo _info;

  public ArrayPropertyInfoCache(Object type, String name) {
    _info = new StandInPropertyInfo.Array(type, name);
  }

  @Override
  public IArrayPropertyInfo get() {
    return _info;
  }
}
