// Stand-in for the host platform's Restriction: only the members this code base calls.
package gw.api.database;

import entity.KeyableBean;
import entity.Note;
import entity.PolicyContactRole;
import entity.PolicyPeriodSummary;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import java.util.List;

public interface Restriction<T> extends IQuery, IQueryBuilder {
  default void and(BooleanExpression booleanExpression) {
  }

  default void compare(Object o, DBDateRange dbDateRange) {
  }

  default void compareIn(IEntityPropertyInfo iEntityPropertyInfo, List<Object> list) {
  }

  default com.elnovio.pl.system.database.Query getRawQuery() {
    return null;
  }

  default Table<PolicyContactRole> join(Object o1, Object o2) {
    return null;
  }

  default Object or(BooleanExpression booleanExpression) {
    return null;
  }

  default IQueryBeanResult<PolicyPeriodSummary> select() {
    return null;
  }

  default Table subselect(IColumnPropertyInfo iColumnPropertyInfo, Object o1, Object o2) {
    return null;
  }

  default void subselect(Object o1, Object o2, Query query, IColumnPropertyInfo iColumnPropertyInfo) {
  }
}
