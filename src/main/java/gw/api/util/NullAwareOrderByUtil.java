package gw.api.util;

import com.google.gdata.util.common.base.Pair;
import com.elnovio.commons.system.database.ExpressionSQLFunction;
import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import gw.api.database.IQueryResult;
import gw.entity.IEntityPropertyInfo;
import gw.lang.PublishInGosu;

import java.util.Arrays;
import java.util.List;

/**
 * Ordering helpers that sort null values of a property consistently before or after non-null values.
 */
@PublishInGosu
public class NullAwareOrderByUtil {

  /**
   * @see #orderByNullAware(IQueryResult, IEntityPropertyInfo, boolean) with nullsAreLargest = false
   */
  public static void orderByNullAware(IQueryResult queryResult, IEntityPropertyInfo prop) {
    orderByNullAware(queryResult, prop, false);
  }

  /**
   * @see #thenByNullAware(IQueryResult, IEntityPropertyInfo, boolean) with nullsAreLargest = false
   */
  public static void thenByNullAware(IQueryResult queryResult, IEntityPropertyInfo prop) {
    thenByNullAware(queryResult, prop, false);
  }

  /**
   * @see #orderByDescendingNullAware(IQueryResult, IEntityPropertyInfo, boolean) with nullsAreLargest = false
   */
  public static void orderByDescendingNullAware(IQueryResult queryResult, IEntityPropertyInfo prop) {
    orderByDescendingNullAware(queryResult, prop, false);
  }

  /**
   * @see #thenByDescendingNullAware(IQueryResult, IEntityPropertyInfo, boolean) with nullsAreLargest = false
   */
  public static void thenByDescendingNullAware(IQueryResult queryResult, IEntityPropertyInfo prop) {
    thenByDescendingNullAware(queryResult, prop, false);
  }

  /**
   * Orders ascending by the property, with nulls grouped first or last.
   *
   * @param queryResult      the IQueryResult to sort
   * @param prop             the property to sort on
   * @param nullsAreLargest  whether nulls sort as larger than non-null values.
   */
  public static void orderByNullAware(IQueryResult queryResult, IEntityPropertyInfo prop, boolean nullsAreLargest) {
    // Sorts first by the null flag column, then by the property, so nulls form one group and each
    // group is ordered by value. Swapping these two calls would sort by value first, and the flag
    // would have no effect.
    InternalMethods.asIQueryResultInternal(queryResult).orderBy(makeNullCaseQueryColumnBeanPath(prop, nullsAreLargest));
    queryResult.thenBy(prop);
  }

  /**
   * Adds an ascending sort on the property, with nulls grouped first or last.
   *
   * @param queryResult      the IQueryResult to sort
   * @param prop             the property to sort on
   * @param nullsAreLargest  whether nulls sort as larger than non-null values.
   */
  public static void thenByNullAware( IQueryResult queryResult, IEntityPropertyInfo prop, boolean nullsAreLargest) {
    // The thenBy variants append after any existing sort keys, which stay primary.
    InternalMethods.asIQueryResultInternal(queryResult).thenBy(makeNullCaseQueryColumnBeanPath(prop, nullsAreLargest));
    queryResult.thenBy(prop);
  }

  /**
   * Orders descending by the property, with nulls grouped first or last.
   *
   * @param queryResult      the IQueryResult to sort
   * @param prop             the property to sort on
   * @param nullsAreLargest  whether nulls sort as larger than non-null values.
   */
  public static void orderByDescendingNullAware(IQueryResult queryResult, IEntityPropertyInfo prop, boolean nullsAreLargest) {
    // Descending also applies to the flag. With nullsAreLargest true, nulls get 1 and come first
    // in descending order, so they still behave as the largest values.
    InternalMethods.asIQueryResultInternal(queryResult).orderByDescending(makeNullCaseQueryColumnBeanPath(prop, nullsAreLargest));
    queryResult.thenByDescending(prop);
  }

  /**
   * Adds a descending sort on the property, with nulls grouped first or last.
   *
   * @param queryResult      the IQueryResult to sort
   * @param prop             the property to sort on
   * @param nullsAreLargest  whether nulls sort as larger than non-null values.
   */
  public static void thenByDescendingNullAware(IQueryResult queryResult, IEntityPropertyInfo prop, boolean nullsAreLargest) {
    InternalMethods.asIQueryResultInternal(queryResult).thenByDescending(makeNullCaseQueryColumnBeanPath(prop, nullsAreLargest));
    queryResult.thenByDescending(prop);
  }

  /**
   * This method creates a helper case statement that will be used for ordering the given column. The case statement
   * checks if the value of the column is null, and yields 1 or 0 based on whether nulls should
   * be put in the front or in the back.
   *
   * @return a QueryColumnBeanPath object that will be used in the order column.
   */
  private static QueryColumnBeanPath makeNullCaseQueryColumnBeanPath(IEntityPropertyInfo prop, boolean nullsAreLargest) {
    String TRUE = "1";
    String FALSE = "0";
    String when;
    if (nullsAreLargest) {
      // Nulls yield 1 and non-null values yield 0, so an ascending sort puts the nulls last.
      when = buildNullCaseExpression(TRUE, FALSE);
    } else {
      when = buildNullCaseExpression(FALSE, TRUE);
    }
    // The helper column is named after the property plus "NULLCheck"; for example, property Name
    // gives NameNULLCheck.
    return new QueryColumnBeanPath(new ExpressionSQLFunction(when, new IEntityPropertyInfo[]{prop}), prop.getName() + "NULLCheck");
  }

  private static String buildNullCaseExpression(String nullCaseValue, String notNullCaseValue) {
    List<Pair<String, String>> whenThenGroups = Arrays.asList(new Pair<String, String>("${1} IS NULL", nullCaseValue));
    // The CASE expression is built through the current database's support, so its syntax matches
    // that database.
    return DatabaseDependencies.getDatabase().getDBSupport().buildSearchedCaseExpression(whenThenGroups, notNullCaseValue);
  }

}
