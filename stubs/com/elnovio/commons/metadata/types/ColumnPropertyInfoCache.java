// Stand-in for the host platform's ColumnPropertyInfoCache: only the members this code base calls.
package com.elnovio.commons.metadata.types;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class ColumnPropertyInfoCache<T> implements EntityPropertyInfoReference<IColumnPropertyInfo> {
  private final IColumnPropertyInfo _info;

  public ColumnPropertyInfoCache(Object type, String name) {
    _info = new StandInPropertyInfo.Column(type, name);
  }

  /** A column whose data type the data model declares. */
  public ColumnPropertyInfoCache(Object type, String name, gw.datatype.IDataType dataType) {
    _info = new StandInPropertyInfo.Column(type, name, dataType);
  }

  @Override
  public IColumnPropertyInfo get() {
    return _info;
  }
}
