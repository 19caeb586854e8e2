// Stand-in for the host platform's Predicate: only the members this code base calls.
package com.elnovio.pl.system.database.impl.predicate;

public class Predicate implements TableObjectINSubqueryPredicate, TableObjectExistsSubqueryPredicate {
}
