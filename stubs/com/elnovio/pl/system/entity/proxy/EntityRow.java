// Stand-in for the host platform's EntityRow: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.HashMap;
import java.util.Map;

/**
 * One row read for an entity type, before its bean is made: the type and the column values.
 */
public class EntityRow {
  private final IEntityType _type;
  private final Map<String, String> _columnValues;

  public EntityRow(IEntityType type, Map<String, String> columnValuesByPropertyName) {
    _type = type;
    _columnValues = new HashMap<>(columnValuesByPropertyName);
  }

  public String getColumnValue(IEntityPropertyInfo property) {
    return _columnValues.get(property.getName());
  }

  public IEntityType getType() {
    return _type;
  }
}
