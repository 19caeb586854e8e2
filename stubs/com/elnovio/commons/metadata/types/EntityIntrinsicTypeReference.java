// Stand-in for the host platform's EntityIntrinsicTypeReference: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.type.EntityTypeReference;

public class EntityIntrinsicTypeReference<T> implements EntityTypeReference<T> {
  private final String _name;

  public EntityIntrinsicTypeReference(String name) {
    _name = name;
  }

  @Override
  public IEntityType get() {
    return (IEntityType) TypeSystem.getByFullName(_name);
  }

  @Override
  public String getName() {
    return _name;
  }
}
