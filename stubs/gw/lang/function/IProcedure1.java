// Stand-in for the host platform's IProcedure1: only the members this code base calls.
package gw.lang.function;

public class IProcedure1<T> implements IBlock {
  public void invoke(Object o) {
  }
}
