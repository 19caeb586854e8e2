// Stand-in for the host platform's EntityUtil: only the members this code base calls.
package com.elnovio.commons.entity.type;

import gw.entity.IEntityType;

public class EntityUtil {
  /** The entity's columns that the data model declares with a data type of their own. */
  public static Iterable<gw.entity.IEntityPropertyInfo> getExplicitDatabaseProperties(IEntityType iEntityType) {
    java.util.List<gw.entity.IEntityPropertyInfo> properties = new java.util.ArrayList<>();
    iEntityType.getEntityProperties().forEachRemaining(property -> {
      if (property instanceof gw.entity.IColumnPropertyInfo && gw.datatype.DataTypes.get(property) != null) {
        properties.add(property);
      }
    });
    return properties;
  }
}
