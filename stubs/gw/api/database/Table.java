// Stand-in for the host platform's Table: only the members this code base calls.
package gw.api.database;

import entity.PolicyPeriod;
import entity.PolicyPeriodSummary;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import java.util.Collection;

public class Table<T> implements IQueryBuilder, ISelectQueryBuilder, Restriction {
  public void addHint(QueryHint queryHint) {
  }

  public void compareIn(Object o, Collection collection) {
  }

  public Table join(ILinkPropertyInfo iLinkPropertyInfo) {
    return null;
  }

  public Object or(BooleanExpression booleanExpression) {
    return null;
  }

  public IQueryBeanResult<PolicyPeriodSummary> select() {
    return null;
  }

  public void startsWith(Object o, String s, boolean b) {
  }

  public Table subselect(Object o1, Object o2, Object o3) {
    return null;
  }

  public void subselect(Object o1, Object o2, Query query, IColumnPropertyInfo iColumnPropertyInfo) {
  }

  public Object withFindRetired(boolean b) {
    return null;
  }
}
