// Stand-in for the host platform's MonetaryAmountPropertyInfoCache: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class MonetaryAmountPropertyInfoCache<T> implements EntityPropertyInfoReference<IMonetaryAmountPropertyInfo> {
  private final IMonetaryAmountPropertyInfo _info;

  public MonetaryAmountPropertyInfoCache(Object type, String name) {
    _info = new StandInPropertyInfo.MonetaryAmount(type, name);
  }

  @Override
  public IMonetaryAmountPropertyInfo get() {
    return _info;
  }
}
