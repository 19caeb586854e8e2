// Stand-in for the host platform's EntityRow: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

import gw.entity.IEntityPropertyInfo;

public class EntityRow {
  public String getColumnValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  public Object getType() {
    return null;
  }
}
