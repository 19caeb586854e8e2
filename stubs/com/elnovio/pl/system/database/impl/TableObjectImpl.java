// Stand-in for the host platform's TableObjectImpl: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.database.Restriction;
import gw.entity.IEntityType;

public class TableObjectImpl {
  public IEntityType getPrimaryObjectType() {
    return null;
  }

  public Restriction getRestriction() {
    return null;
  }
}
