// Stand-in for the host platform's StatelessRowLoadUtil: only the members this code base calls.
package gw.rating.rtm.query;

import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.matchop.StatelessMatchOperator;
import java.util.List;
import java.util.Map;

public class StatelessRowLoadUtil {
  public Map<Integer, List<OrderedPersistenceAdapter>> getPartitionedOrderedRowsMap(List<StatelessMatchOperator> list1, List<OrderedPersistenceAdapter> list2, boolean b) {
    return null;
  }

  public static class PartitionAbortedException extends RuntimeException {
  }
}
