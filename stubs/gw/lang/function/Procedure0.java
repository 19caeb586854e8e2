// Stand-in for the host platform's Procedure0: only the members this code base calls.
package gw.lang.function;

/**
 * A block of 0 argument(s) returning nothing. A subclass that declares its own typed invoke
 * method is called through it.
 */
public abstract class Procedure0 implements IProcedure0 {
  @Override
  public void invoke() {
    BlockDispatch.invokeTyped(this, 0, new Object[]{});
  }
}
