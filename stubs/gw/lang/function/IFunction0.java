// Stand-in for the host platform's IFunction0: only the members this code base calls.
package gw.lang.function;

public interface IFunction0<R> extends IBlock {
  R invoke();

  @SuppressWarnings("unchecked")
  @Override
  default Object invokeWithArgs(Object... args) {
    return invoke();
  }
}
