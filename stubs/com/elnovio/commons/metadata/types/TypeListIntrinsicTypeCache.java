// Stand-in for the host platform's TypeListIntrinsicTypeCache: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.pl.persistence.type.TypeListTypeReference;

public class TypeListIntrinsicTypeCache<T> implements TypeListTypeReference {
  public TypeListIntrinsicTypeCache(String s) {
  }
}
