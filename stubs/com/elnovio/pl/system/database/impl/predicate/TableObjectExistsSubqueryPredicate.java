// Stand-in for the host platform's TableObjectExistsSubqueryPredicate: only the members this code base calls.
package com.elnovio.pl.system.database.impl.predicate;

import com.elnovio.pl.system.database.impl.TableObjectImpl;

public interface TableObjectExistsSubqueryPredicate {
  default TableObjectImpl getInnerTO() {
    return null;
  }

  default boolean isConvertToNotIn() {
    return false;
  }
}
