// Stand-in for the host platform's Predicate: only the members this code base calls.
package com.elnovio.pl.system.database.impl.predicate;

import com.elnovio.pl.system.database.impl.TableObjectImpl;

/** An SQL predicate of a query. The in-memory store keeps restrictions as bean tests, so it makes none. */
public abstract class Predicate implements TableObjectINSubqueryPredicate, TableObjectExistsSubqueryPredicate {
  @Override
  public abstract TableObjectImpl getInnerTO();
}
