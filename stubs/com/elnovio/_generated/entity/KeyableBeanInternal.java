// Stand-in for the host platform's KeyableBeanInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Set;

import gw.entity.IEntityPropertyInfo;

public interface KeyableBeanInternal {

  default Set<? extends IEntityPropertyInfo> getChangedFieldsForRow() {
    return null;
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
