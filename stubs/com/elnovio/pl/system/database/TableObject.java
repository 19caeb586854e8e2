// Stand-in for the host platform's TableObject: only the members this code base calls.
package com.elnovio.pl.system.database;

import gw.entity.ILinkPropertyInfo;

public class TableObject {
  public Object getPrimaryObjectType() {
    return null;
  }

  public Object getRestriction() {
    return null;
  }

  public TableObject join(ILinkPropertyInfo iLinkPropertyInfo) {
    return null;
  }

  public TableObject reverseJoin(ILinkPropertyInfo iLinkPropertyInfo) {
    return null;
  }
}
