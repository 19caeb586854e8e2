// Stand-in for the host platform's IntervalExpressionTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.expression;

import java.util.ArrayList;
import java.util.List;

public class IntervalExpressionTransformer {
  /**
   * The integers from left to right by step; each end is included when its flag says so, e.g.
   * (0, 3, 1, true, false) gives 0, 1, 2.
   */
  public static List<Integer> _makeIntegerInterval(int left, int right, int step, boolean leftClosed, boolean rightClosed) {
    List<Integer> values = new ArrayList<Integer>();
    int first = leftClosed ? left : left + step;
    for (int i = first; rightClosed ? i <= right : i < right; i += step) {
      values.add(i);
    }
    return values;
  }
}
