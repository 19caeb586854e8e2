// Stand-in for the host platform's IFunction2: only the members this code base calls.
package gw.lang.function;

public interface IFunction2<R, P0, P1> extends IBlock {
  R invoke(P0 p0, P1 p1);

  @SuppressWarnings("unchecked")
  @Override
  default Object invokeWithArgs(Object... args) {
    return invoke((P0) args[0], (P1) args[1]);
  }
}
