// Stand-in for the host platform's EntityNode: only the members this code base calls.
package com.elnovio.commons.metadata.schema.dm2;

import java.util.Collections;
import java.util.List;

public class EntityNode {
  private final Class<?> _backingClass;

  public EntityNode() {
    this(null);
  }

  public EntityNode(Class<?> backingClass) {
    _backingClass = backingClass;
  }

  // Every entity of the stand-in data model is kept in the store. An entity interface is either a
  // supertype with subtypes (it has a Subtype column and a table of its own) or a delegate that
  // other entities implement (no table).
  public boolean isPersistent() {
    return _backingClass == null || !_backingClass.isInterface() || isSupertype(_backingClass);
  }

  public static boolean isSupertype(Class<?> entityInterface) {
    try {
      entityInterface.getDeclaredField("SUBTYPE_PROP");
      return true;
    } catch (NoSuchFieldException e) {
      return false;
    }
  }

  public List<IndexNode> getIndexes() {
    return Collections.emptyList();
  }
}
