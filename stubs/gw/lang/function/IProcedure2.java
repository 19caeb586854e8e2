// Stand-in for the host platform's IProcedure2: only the members this code base calls.
package gw.lang.function;

public interface IProcedure2<P0, P1> extends IBlock {
  void invoke(P0 p0, P1 p1);

  @SuppressWarnings("unchecked")
  @Override
  default Object invokeWithArgs(Object... args) {
    invoke((P0) args[0], (P1) args[1]);
    return null;
  }
}
