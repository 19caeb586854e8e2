// Stand-in for the host platform's IProcedure0: only the members this code base calls.
package gw.lang.function;

public interface IProcedure0 extends IBlock {
  void invoke();

  @SuppressWarnings("unchecked")
  @Override
  default Object invokeWithArgs(Object... args) {
    invoke();
    return null;
  }
}
