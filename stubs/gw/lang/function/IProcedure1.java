// Stand-in for the host platform's IProcedure1: only the members this code base calls.
package gw.lang.function;

public interface IProcedure1<P0> extends IBlock {
  void invoke(P0 p0);

  @SuppressWarnings("unchecked")
  @Override
  default Object invokeWithArgs(Object... args) {
    invoke((P0) args[0]);
    return null;
  }
}
