// Stand-in for the host platform's EffDatedEntityIntrinsicTypeReference: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.type.EffDatedEntityTypeReference;

public class EffDatedEntityIntrinsicTypeReference<T, U> implements EffDatedEntityTypeReference<T, U> {
  private final String _name;

  public EffDatedEntityIntrinsicTypeReference(String name) {
    _name = name;
  }

  @Override
  public IEntityType get() {
    return (IEntityType) TypeSystem.getByFullName(_name);
  }
}
