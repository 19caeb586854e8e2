// Stand-in for the host platform's Query: only the members this code base calls.
package gw.api.database;

import entity.KeyableBean;
import entity.PolicyPeriodSummary;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public class Query<T> implements IQueryBuilder, IQuery, ISelectQueryBuilder, Restriction {
  public Query(IEntityType iEntityType) {
  }

  public static IQueryBuilder fromRawQuery(com.elnovio.pl.system.database.Query query) {
    return null;
  }

  public void addHint(QueryHint queryHint) {
  }

  public void and(BooleanExpression booleanExpression) {
  }

  public void compareIn(IColumnPropertyInfo iColumnPropertyInfo, Set<KeyableBean> set) {
  }

  public void compareNotIn(IColumnPropertyInfo iColumnPropertyInfo, List<Key> list) {
  }

  public void contains(Object o1, Object o2, boolean b) {
  }

  public void forceEmpty() {
  }

  public IEntityType getEntityType() {
    return null;
  }

  public com.elnovio.pl.system.database.Query getRawQuery() {
    return null;
  }

  public Object having() {
    return null;
  }

  public Table join(ILinkPropertyInfo iLinkPropertyInfo) {
    return null;
  }

  public Object or(BooleanExpression booleanExpression) {
    return null;
  }

  public void or(Consumer<Object> consumer) {
  }

  public IQueryBeanResult<PolicyPeriodSummary> select() {
    return null;
  }

  public Iterable<QueryRow> select(IQuerySelectColumn[] iQuerySelectColumns) {
    return null;
  }

  public void startsWith(Object o, String s, boolean b) {
  }

  public Table subselect(Object o1, Object o2, Object o3) {
    return null;
  }

  public void subselect(Object o1, Object o2, Query query, Object o3) {
  }

  public GroupingQuery<PolicyPeriodSummary> union(Query query) {
    return null;
  }

  public Object withDistinct(boolean b) {
    return null;
  }

  public Table withFindRetired(boolean b) {
    return null;
  }

  public void withFindTemporaryBranches(boolean b) {
  }

  public Query withLogSQL(boolean b) {
    return null;
  }
}
