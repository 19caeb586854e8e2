// Stand-in for the host platform's IFunction1: only the members this code base calls.
package gw.lang.function;

public class IFunction1 implements IBlock {
  public Object invoke(Object o) {
    return null;
  }
}
