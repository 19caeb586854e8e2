// Stand-in for the host platform's TableObject: only the members this code base calls.
package com.elnovio.pl.system.database;

import gw.api.database.Table;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;

public class TableObject {
  private final Table<?> _table;

  public TableObject(Table<?> table) {
    _table = table;
  }

  public IEntityType getPrimaryObjectType() {
    return _table.getEntityType();
  }

  public Restriction getRestriction() {
    return new com.elnovio.pl.system.database.impl.DBRestriction(_table);
  }

  public TableObject join(ILinkPropertyInfo link) {
    return new com.elnovio.pl.system.database.impl.TableObjectImpl(_table.join(link));
  }

  /** Joins the entities whose link points at this table's rows. */
  public TableObject reverseJoin(ILinkPropertyInfo link) {
    return new com.elnovio.pl.system.database.impl.TableObjectImpl(_table.join(link.getOwnersType(), link));
  }
}
