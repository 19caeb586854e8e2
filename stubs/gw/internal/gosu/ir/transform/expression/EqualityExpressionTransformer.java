// Stand-in for the host platform's EqualityExpressionTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.expression;

public class EqualityExpressionTransformer {
  public static boolean evaluate(Comparable comparable1, boolean b, Comparable comparable2) {
    return false;
  }
}
