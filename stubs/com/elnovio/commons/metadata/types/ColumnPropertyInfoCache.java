// Stand-in for the host platform's ColumnPropertyInfoCache: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class ColumnPropertyInfoCache<T> implements EntityPropertyInfoReference {
  public ColumnPropertyInfoCache(Object o, String s) {
  }
}
