/*
 * Looks inside a query's primary table restriction for a subquery predicate on one column. It
 * returns the subquery's inner table object when the predicate has the requested polarity and its
 * primary type fits one of the given entity types; otherwise it returns null. IN subqueries and
 * EXISTS subqueries carrying a convert-to-NOT-IN flag are both recognized.
 */
package com.elnovio.pc.system.database;

import com.elnovio.pl.system.database.impl.DBRestriction;
import com.elnovio.pl.system.database.impl.TableObjectImpl;
import com.elnovio.pl.system.database.impl.predicate.Predicate;
import com.elnovio.pl.system.database.impl.predicate.TableObjectExistsSubqueryPredicate;
import com.elnovio.pl.system.database.impl.predicate.TableObjectINSubqueryPredicate;

import gw.api.database.IQuery;
import gw.api.database.Query;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.List;
import java.util.Set;

public class SubselectFinder {

  public static TableObjectImpl findSubselect(IQuery iQuery, IEntityPropertyInfo column, boolean isPositiveSubquery,
                                        Set<IEntityType> types) {
    // The cast requires a Query; any other IQuery implementation throws ClassCastException.
    DBRestriction restriction = (DBRestriction) ((Query) iQuery).getRawQuery().getPrimaryTableObject().getRestriction();
    List<Predicate> predicates = restriction.getPredicatesForColumn(column);
    TableObjectImpl tableObject = null;
    if (predicates.size() > 0) {
      // Only the first predicate on the column is examined; later ones are ignored even if they
      // would match.
      Predicate predicate = predicates.get(0);
      if(predicate instanceof TableObjectINSubqueryPredicate) {
        TableObjectINSubqueryPredicate jobIdPredicate = (TableObjectINSubqueryPredicate) predicate;
        if(jobIdPredicate.isIn() == isPositiveSubquery) {
          tableObject = jobIdPredicate.getInnerTO();
        }
      } else if(predicate instanceof TableObjectExistsSubqueryPredicate) {
        TableObjectExistsSubqueryPredicate jobIdPredicate = (TableObjectExistsSubqueryPredicate) predicate;
        // For an EXISTS predicate a set convert-to-NOT-IN flag means negative, so a positive
        // request matches only when the flag is false.
        if(jobIdPredicate.isConvertToNotIn() != isPositiveSubquery) {
          tableObject = jobIdPredicate.getInnerTO();  
        }
      }
    }
    if (tableObject != null) {
      // An empty types set always yields null, as does a subquery whose primary type is assignable
      // to none of them.
      for (IEntityType type : types) {
        if (TypeUtil.isNominallyOrStructurallyAssignable(type, tableObject.getPrimaryObjectType())) {
          return tableObject;
        }
      }
    }
    return null;
  }
}
