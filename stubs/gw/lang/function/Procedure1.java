// Stand-in for the host platform's Procedure1: only the members this code base calls.
package gw.lang.function;

/**
 * A block of 1 argument(s) returning nothing. A subclass that declares its own typed invoke
 * method is called through it.
 */
public abstract class Procedure1<T0> implements IProcedure1<T0> {
  @Override
  public void invoke(T0 p0) {
    BlockDispatch.invokeTyped(this, 1, new Object[]{p0});
  }
}
