// Stand-in for the host platform's IntervalExpressionTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.expression;

import java.util.Set;

public class IntervalExpressionTransformer {
  public static Set _makeIntegerInterval(int i1, int i2, int i3, boolean b1, boolean b2) {
    return null;
  }
}
