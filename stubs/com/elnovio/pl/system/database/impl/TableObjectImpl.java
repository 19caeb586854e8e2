// Stand-in for the host platform's TableObjectImpl: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.database.TableObject;
import gw.api.database.Table;

public class TableObjectImpl extends TableObject {
  public TableObjectImpl(Table<?> table) {
    super(table);
  }
}
