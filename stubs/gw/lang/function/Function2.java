// Stand-in for the host platform's Function2: only the members this code base calls.
package gw.lang.function;

public class Function2<T, U, V> {
  public Object invoke(Object o, Object o1) {
    return null;
  }
}
