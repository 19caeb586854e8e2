// Stand-in for the host platform's SQLCheck: only the members this code base calls.
package com.elnovio.pl.system.database.checker;

import gw.entity.IEntityType;

public class SQLCheck {
  private final String _sql;
  private final String _description;
  private final boolean _valid;
  private final IEntityType _entityType;

  // sql selects the rows that break the check, described by description.
  public SQLCheck(String s1, String s2, boolean b, Object o1, Object o2, IEntityType iEntityType, String s3) {
    _sql = s1;
    _description = s2;
    _valid = b;
    _entityType = iEntityType;
  }

  public String getSql() {
    return _sql;
  }

  public String getDescription() {
    return _description;
  }

  public boolean isValid() {
    return _valid;
  }

  public IEntityType getEntityType() {
    return _entityType;
  }

  @Override
  public String toString() {
    return _description + ": " + _sql;
  }
}
