// Stand-in for the host platform's GroupingQuery: only the members this code base calls.
package gw.api.database;

import entity.PolicyPeriodSummary;

public interface GroupingQuery<T> {
  default IQueryBeanResult<PolicyPeriodSummary> select() {
    return null;
  }
}
