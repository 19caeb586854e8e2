package gw.rating.rtm.query;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.matchop.StatelessMatchOperator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the rows of a rate table by the number of match ops they use: a row that leaves its last
 * k match op values empty serves the lookups relaxed down to the ops before them. Normalizing
 * also puts each group in match-op value order.
 */
public class StatelessRowLoadUtil implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public Map<Integer, List<OrderedPersistenceAdapter>> getPartitionedOrderedRowsMap(List<StatelessMatchOperator> matchOps,
                                                                                   List<OrderedPersistenceAdapter> rows, boolean normalize) {
    final int numOps = matchOps == null ? 0 : matchOps.size();
    Map<Integer, List<OrderedPersistenceAdapter>> partitions = new HashMap<Integer, List<OrderedPersistenceAdapter>>();
    if (rows != null) {
      for (OrderedPersistenceAdapter row : rows) {
        int used = numOps;
        while (used > 0 && row.get(used - 1) == null) {
          used--;
        }
        List<OrderedPersistenceAdapter> partition = partitions.get(used);
        if (partition == null) {
          partition = new ArrayList<OrderedPersistenceAdapter>();
          partitions.put(used, partition);
        }
        partition.add(row);
      }
    }
    if (normalize) {
      Comparator<OrderedPersistenceAdapter> byValues = new Comparator<OrderedPersistenceAdapter>() {
        public int compare(OrderedPersistenceAdapter a, OrderedPersistenceAdapter b) {
          for (int i = 0; i < numOps; i++) {
            Comparable<Object> va = a.get(i);
            Comparable<Object> vb = b.get(i);
            int c = va == vb ? 0 : va == null ? -1 : vb == null ? 1 : va.compareTo(vb);
            if (c != 0) {
              return c;
            }
          }
          return 0;
        }
      };
      try {
        for (List<OrderedPersistenceAdapter> partition : partitions.values()) {
          partition.sort(byValues);
        }
      } catch (ClassCastException | IllegalArgumentException e) {
        // Values that do not order against each other cannot be normalized.
        throw new PartitionAbortedException(e);
      }
    }
    return partitions;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Thrown when the rows cannot be normalized; the caller then partitions them without it.
   */
  public static class PartitionAbortedException extends RuntimeException {
    public PartitionAbortedException(Throwable cause) {
      super(cause);
    }
  }
}
