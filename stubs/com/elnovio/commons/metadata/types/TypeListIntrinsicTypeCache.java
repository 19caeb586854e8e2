// Stand-in for the host platform's TypeListIntrinsicTypeCache: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.entity.ITypeList;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.type.TypeListTypeReference;

public class TypeListIntrinsicTypeCache<T extends gw.entity.TypeKey> implements TypeListTypeReference<T> {
  private final String _name;

  public TypeListIntrinsicTypeCache(String name) {
    _name = name.contains(".") ? name : "typekey." + name;
  }

  @SuppressWarnings("unchecked")
  @Override
  public ITypeList<T> get() {
    return (ITypeList<T>) TypeSystem.getByFullName(_name);
  }
}
