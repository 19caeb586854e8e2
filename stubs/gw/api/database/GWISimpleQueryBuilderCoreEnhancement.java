// Stand-in for the host platform's GWISimpleQueryBuilderCoreEnhancement: only the members this code base calls.
package gw.api.database;

import gw.lang.reflect.features.PropertyReference;
import gw.pl.persistence.core.Bean;
import typekey.UnitOfDistance;

public class GWISimpleQueryBuilderCoreEnhancement {
  public static void compare(ISelectQueryBuilder<Bean> iSelectQueryBuilder, PropertyReference propertyReference, DBDateRange dbDateRange) {
  }

  public static void compare(Query query, PropertyReference propertyReference, Relop relop, String s) {
  }

  public static Object compareIn(Object o, PropertyReference propertyReference, Object[] os) {
    return null;
  }

  public static void contains(ISelectQueryBuilder<Bean> iSelectQueryBuilder, PropertyReference propertyReference, String s, boolean b) {
  }

  public static ColumnRef getColumnRef(Object o, String s) {
    return null;
  }

  public static void startsWith(ISelectQueryBuilder<Bean> iSelectQueryBuilder, PropertyReference propertyReference, String s, boolean b) {
  }

  public static Table<Bean> subselect(ISelectQueryBuilder<Bean> iSelectQueryBuilder, PropertyReference propertyReference1, Object o, PropertyReference propertyReference2) {
    return null;
  }

  public static Table subselect(IQueryBuilder iQueryBuilder1, Object o1, Object o2, IQueryBuilder iQueryBuilder2, Object o3) {
    return null;
  }

  public static void withinDistance(Query query, String s, Object o, double d, UnitOfDistance unitOfDistance) {
  }
}
