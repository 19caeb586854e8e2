// Stand-in for the host platform's LinkPropertyInfoCache: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class LinkPropertyInfoCache<T> implements EntityPropertyInfoReference {
  public LinkPropertyInfoCache(Object o, String s) {
  }
}
