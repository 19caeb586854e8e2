// Stand-in for the host platform's IProcedure3: only the members this code base calls.
package gw.lang.function;

public class IProcedure3<T, U, V> {
  public void invoke(T t1, T t2, Object o) {
  }
}
