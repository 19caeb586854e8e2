// Stand-in for the host platform's UnaryExpressionTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.expression;

public class UnaryExpressionTransformer {
  public static Integer negateComplex(Integer integer, boolean b) {
    return integer == null ? null : -integer;
  }
}
