// Stand-in for the host platform's TableObjectINSubqueryPredicate: only the members this code base calls.
package com.elnovio.pl.system.database.impl.predicate;

import com.elnovio.pl.system.database.impl.TableObjectImpl;

public interface TableObjectINSubqueryPredicate {
  default TableObjectImpl getInnerTO() {
    return null;
  }

  default boolean isIn() {
    return false;
  }
}
