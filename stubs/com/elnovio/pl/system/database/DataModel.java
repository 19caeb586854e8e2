// Stand-in for the host platform's DataModel: only the members this code base calls.
package com.elnovio.pl.system.database;

import com.elnovio.pl.system.database.datamodel.DBTable;
import gw.entity.IEntityType;

public class DataModel {
  /** The table of an entity type, described from the type's properties. */
  public DBTable getDBTable(IEntityType iEntityType) {
    return iEntityType == null ? null : new DBTable(iEntityType);
  }
}
