// Stand-in for the host platform's DBRestriction: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.database.impl.predicate.Predicate;
import gw.api.database.Table;
import gw.entity.IEntityPropertyInfo;
import java.util.Collections;
import java.util.List;

public class DBRestriction extends Restriction {
  public DBRestriction(Table<?> table) {
    super(table);
  }

  /**
   * The SQL predicates on the column. The in-memory store keeps restrictions as tests on beans,
   * not as SQL predicates, so there are none to hand out.
   */
  public List<Predicate> getPredicatesForColumn(IEntityPropertyInfo column) {
    return Collections.emptyList();
  }
}
