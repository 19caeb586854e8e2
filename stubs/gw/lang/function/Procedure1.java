// Stand-in for the host platform's Procedure1: only the members this code base calls.
package gw.lang.function;

public class Procedure1<T> implements IBlock {
  public void invoke(T t) {
  }

}
