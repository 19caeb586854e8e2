// Stand-in for the host platform's LinkPropertyInfoCache: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class LinkPropertyInfoCache<T> implements EntityPropertyInfoReference<ILinkPropertyInfo> {
  private final ILinkPropertyInfo _info;

  public LinkPropertyInfoCache(Object type, String name) {
    _info = new StandInPropertyInfo.Link(type, name);
  }

  @Override
  public ILinkPropertyInfo get() {
    return _info;
  }
}
