// Stand-in for the host platform's KeyableBeanInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Set;

import gw.entity.IEntityPropertyInfo;

public interface KeyableBeanInternal {

  /** The properties (the entity's own, a link's as a link) of the fields that the bundle holding the bean changes. */
  default Set<? extends IEntityPropertyInfo> getChangedFieldsForRow() {
    gw.pl.persistence.core.Bundle bundle = ((entity.KeyableBean) this).getBundle();
    Set<IEntityPropertyInfo> fields = new java.util.LinkedHashSet<>();
    if (bundle instanceof com.elnovio.pl.system.bundle.EntityBundleImpl) {
      gw.entity.IEntityType type = ((entity.KeyableBean) this).getIntrinsicType();
      for (String name : ((com.elnovio.pl.system.bundle.EntityBundleImpl) bundle).getChangedFields(this)) {
        Object property = type.getTypeInfo().getProperty(name);
        fields.add(property instanceof IEntityPropertyInfo ? (IEntityPropertyInfo) property : new com.elnovio.commons.metadata.types.ColumnPropertyInfoCache(type, name).get());
      }
    }
    return fields;
  }

  default boolean isTemporary() {
    return false;
  }

  /** The stored value of the field; for a link to another bean, that bean's key. */
  default Object getRawFieldValue(IEntityPropertyInfo property) {
    Object value = this instanceof entity.KeyableBean ? ((entity.KeyableBean) this).getFieldValue(property) : null;
    return value instanceof entity.KeyableBean ? ((entity.KeyableBean) value).getID() : value;
  }

  default boolean canPersistToDatabase() {
    return !isTemporary();
  }
}
