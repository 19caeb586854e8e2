// Stand-in for the host platform's EqualityExpressionTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.expression;

public class EqualityExpressionTransformer {
  // b is true for "==", false for "!="; comparable values that compare as 0 are equal.
  @SuppressWarnings("unchecked")
  public static boolean evaluate(Comparable comparable1, boolean b, Comparable comparable2) {
    boolean equal;
    if (comparable1 == null || comparable2 == null) {
      equal = comparable1 == comparable2;
    } else if (comparable1.equals(comparable2)) {
      equal = true;
    } else {
      try {
        equal = comparable1.compareTo(comparable2) == 0;
      } catch (ClassCastException e) {
        equal = false;
      }
    }
    return b == equal;
  }
}
