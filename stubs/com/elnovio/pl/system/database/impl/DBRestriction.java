// Stand-in for the host platform's DBRestriction: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.database.impl.predicate.Predicate;
import gw.entity.IEntityPropertyInfo;
import java.util.List;

public class DBRestriction {
  public List<Predicate> getPredicatesForColumn(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }
}
