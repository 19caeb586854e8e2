// Stand-in for the host platform's IQuery: only the members this code base calls.
package gw.api.database;

import entity.PolicyPeriodSummary;
import entity.ProducerCode;
import gw.pl.persistence.core.Bean;
import java.util.ArrayList;

public interface IQuery<T, U> extends GroupingQuery {
  default Object compare(Object o1, Relop relop, Object o2) {
    return null;
  }

  default Restriction<Bean> compareIn(Object o, ArrayList<ProducerCode> arrayList) {
    return null;
  }

  default Object getRawQuery() {
    return null;
  }

  default IQueryBeanResult<PolicyPeriodSummary> select() {
    return null;
  }

  default IQuery union(IQuery iQuery) {
    return null;
  }

  default Object withLogSQL(boolean b) {
    return null;
  }
}
