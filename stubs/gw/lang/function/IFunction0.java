// Stand-in for the host platform's IFunction0: only the members this code base calls.
package gw.lang.function;

public class IFunction0 {
  public String invoke() {
    return null;
  }
}
