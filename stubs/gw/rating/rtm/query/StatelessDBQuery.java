// Stand-in for the host platform's StatelessDBQuery: only the members this code base calls.
package gw.rating.rtm.query;

import entity.RateTable;
import gw.api.rating.RateQueryResult;
import gw.lang.reflect.LazyTypeResolver;
import java.util.List;
import java.util.Map;

public class StatelessDBQuery implements RatingQuery {
  public StatelessDBQuery(RateTable rateTable) {
  }

  public Map convertAndQueryMultipleFactors(RateTable rateTable, Comparable[] comparables) {
    return null;
  }

  public RateQueryResult convertParamsAndQuery(LazyTypeResolver lazyTypeResolver, RateTable rateTable, Comparable[] comparables, String s) {
    return null;
  }

  public List getMatchOps() {
    return null;
  }

  public RateQueryResult query(LazyTypeResolver lazyTypeResolver, RateTable rateTable, Comparable[] comparables) {
    return null;
  }

  public RateQueryResult query(LazyTypeResolver lazyTypeResolver, RateTable rateTable, Comparable[] comparables, String s) {
    return null;
  }

  public RateQueryResult query(LazyTypeResolver lazyTypeResolver, RateTable rateTable, List list, String s) {
    return null;
  }

  public RateQueryResult query(LazyTypeResolver lazyTypeResolver, RateTable rateTable, Map map, String s) {
    return null;
  }

  public Map queryMultipleFactors(RateTable rateTable, Comparable[] comparables, List list) {
    return null;
  }
}
