package gw.rating.rtm.matchop;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Narrows the rows an open-ended operator (such as >= or <=) kept: rows that agree on every other
 * active match op value cover nested subranges of the argument, and of those only the ones with
 * the best score for this operator (the closest bound) are kept.
 */
public class SubrangeMerger implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final StatelessMatchOperator _operator;
  private final List<StatelessMatchOperator> _matchOps;
  private final int[] _sortingOrder;

  public SubrangeMerger(StatelessMatchOperator operator, List<StatelessMatchOperator> matchOps, int[] sortingOrder) {
    _operator = operator;
    _matchOps = matchOps;
    _sortingOrder = sortingOrder;
  }

  public List<OrderedPersistenceAdapter> findAndMergeSubranges(List<OrderedPersistenceAdapter> rows, int numActiveOps) {
    if (rows == null || rows.size() < 2) {
      return rows;
    }
    int mergedIndex = _operator.getArgIndex();
    Map<List<Object>, List<OrderedPersistenceAdapter>> groups = new LinkedHashMap<List<Object>, List<OrderedPersistenceAdapter>>();
    for (OrderedPersistenceAdapter row : rows) {
      Object[] others = new Object[numActiveOps];
      for (int i = 0; i < numActiveOps; i++) {
        others[i] = i == mergedIndex ? null : row.get(i);
      }
      List<Object> key = Arrays.asList(others);
      List<OrderedPersistenceAdapter> group = groups.get(key);
      if (group == null) {
        group = new ArrayList<OrderedPersistenceAdapter>();
        groups.put(key, group);
      }
      group.add(row);
    }
    List<OrderedPersistenceAdapter> result = new ArrayList<OrderedPersistenceAdapter>();
    for (List<OrderedPersistenceAdapter> group : groups.values()) {
      Comparable<Object> best = null;
      List<OrderedPersistenceAdapter> bestRows = new ArrayList<OrderedPersistenceAdapter>();
      for (OrderedPersistenceAdapter row : group) {
        Comparable<Object> score = _operator.getScore(row, null);
        int c = compareScores(score, best);
        if (bestRows.isEmpty() || c > 0) {
          best = score;
          bestRows.clear();
          bestRows.add(row);
        } else if (c == 0) {
          bestRows.add(row);
        }
      }
      result.addAll(bestRows);
    }
    return result;
  }

  /**
   * Orders scores; a null score (a wildcard row value) is below every other score.
   */
  static int compareScores(Comparable<Object> a, Comparable<Object> b) {
    if (a == b) {
      return 0;
    }
    if (a == null) {
      return -1;
    }
    if (b == null) {
      return 1;
    }
    return a.compareTo(b);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
