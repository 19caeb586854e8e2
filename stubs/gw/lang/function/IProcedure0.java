// Stand-in for the host platform's IProcedure0: only the members this code base calls.
package gw.lang.function;

public class IProcedure0 {
  public void invoke() {
  }
}
