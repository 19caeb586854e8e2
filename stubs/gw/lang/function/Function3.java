// Stand-in for the host platform's Function3: only the members this code base calls.
package gw.lang.function;

public class Function3 {
  public Object invoke(Object o, Object o1, Object o2) {
    return null;
  }
}
