// Stand-in for the host platform's Function0: only the members this code base calls.
package gw.lang.function;

public class Function0 {
  public Object invoke() {
    return null;
  }
}
