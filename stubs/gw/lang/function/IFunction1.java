// Stand-in for the host platform's IFunction1: only the members this code base calls.
package gw.lang.function;

public interface IFunction1<R, P0> extends IBlock {
  R invoke(P0 p0);

  @SuppressWarnings("unchecked")
  @Override
  default Object invokeWithArgs(Object... args) {
    return invoke((P0) args[0]);
  }
}
