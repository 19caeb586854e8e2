// Stand-in for the host platform's EntityUtil: only the members this code base calls.
package com.elnovio.commons.entity.type;

import gw.entity.IEntityType;

public class EntityUtil {
  public static Iterable<gw.entity.IEntityPropertyInfo> getExplicitDatabaseProperties(IEntityType iEntityType) {
    return null;
  }
}
