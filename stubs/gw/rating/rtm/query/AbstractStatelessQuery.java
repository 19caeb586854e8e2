// Stand-in for the host platform's AbstractStatelessQuery: only the members this code base calls.
package gw.rating.rtm.query;

import entity.RateTable;
import gw.lang.reflect.LazyTypeResolver;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.matchop.StatelessMatchOperator;
import java.util.List;
import java.util.Map;

public class AbstractStatelessQuery {
  public static List<StatelessMatchOperator> getMatchOperators(Object o) {
    return null;
  }

  public Map<String, Object> extractFactors(Object o, List<OrderedPersistenceAdapter> list1, List<String> list2, Comparable<Object>[] comparables) {
    return null;
  }

  public List<StatelessMatchOperator> getMatchOps() {
    return null;
  }

  public int getNumActiveOps() {
    return 0;
  }

  public boolean isIsFullyRelaxed() {
    return false;
  }

  public void preRelax(Comparable<Object>[] comparables) {
  }

  public void query(LazyTypeResolver lazyTypeResolver, RateTable rateTable, Comparable[] comparables, String s) {
  }

  public void relaxQuery() {
  }

  public void resetNumActiveOpsAndCheckInputParams(RateTable rateTable, Comparable<Object>[] comparables) {
  }
}
