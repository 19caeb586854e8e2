// Stand-in for the host platform's Procedure0: only the members this code base calls.
package gw.lang.function;

public class Procedure0 {
  public Object CLOSE_BRACE;
  public Object OPEN_BRACE;

  public void invoke() {
  }
}
