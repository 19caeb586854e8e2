// Stand-in for the host platform's TypekeyPropertyInfoCache: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class TypekeyPropertyInfoCache<T> implements EntityPropertyInfoReference {
  public TypekeyPropertyInfoCache(Object o, String s) {
  }
}
