// Stand-in for the host platform's ISelectQueryBuilder: only the members this code base calls.
package gw.api.database;

import entity.KeyableBean;
import entity.PolicyPeriodSummary;
import entity.ProducerCode;
import gw.entity.IEntityType;
import java.util.List;
import typekey.ProducerStatus;

public interface ISelectQueryBuilder<T> extends IQueryBuilder, Restriction {
  default void addHint(QueryHint queryHint) {
  }

  default void and(BooleanExpression booleanExpression) {
  }

  default void compareIn(Object o, List<ProducerStatus> list) {
  }

  default void forceEmpty() {
  }

  default IEntityType getEntityType() {
    return null;
  }

  default Object or(BooleanExpression booleanExpression) {
    return null;
  }

  default IQueryBeanResult<PolicyPeriodSummary> select() {
    return null;
  }

  default void startsWith(Object o, String s, boolean b) {
  }
}
