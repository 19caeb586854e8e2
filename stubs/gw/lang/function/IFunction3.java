// Stand-in for the host platform's IFunction3: only the members this code base calls.
package gw.lang.function;

public interface IFunction3<R, P0, P1, P2> extends IBlock {
  R invoke(P0 p0, P1 p1, P2 p2);

  @SuppressWarnings("unchecked")
  @Override
  default Object invokeWithArgs(Object... args) {
    return invoke((P0) args[0], (P1) args[1], (P2) args[2]);
  }
}
