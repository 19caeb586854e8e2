// Stand-in for the host platform's Procedure2: only the members this code base calls.
package gw.lang.function;

public class Procedure2<T, U> {
  public void invoke(T t, U u) {
  }

}
