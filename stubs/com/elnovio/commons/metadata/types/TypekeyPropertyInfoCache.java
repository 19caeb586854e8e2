// Stand-in for the host platform's TypekeyPropertyInfoCache: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class TypekeyPropertyInfoCache<T> implements EntityPropertyInfoReference<ITypekeyPropertyInfo> {
  private final ITypekeyPropertyInfo _info;

  public TypekeyPropertyInfoCache(Object type, String name) {
    _info = new StandInPropertyInfo.Typekey(type, name);
  }

  @Override
  public ITypekeyPropertyInfo get() {
    return _info;
  }
}
