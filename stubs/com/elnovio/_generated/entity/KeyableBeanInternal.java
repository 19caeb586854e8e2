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

  default Object getRawFieldValue(IEntityPropertyInfo property) {
    return null;
  }

  default boolean canPersistToDatabase() {
    return !isTemporary();
  }
}
