// Stand-in for the host platform's Procedure2: only the members this code base calls.
package gw.lang.function;

/**
 * A block of 2 argument(s) returning nothing. A subclass that declares its own typed invoke
 * method is called through it.
 */
public abstract class Procedure2<T0, T1> implements IProcedure2<T0, T1> {
  @Override
  public void invoke(T0 p0, T1 p1) {
    BlockDispatch.invokeTyped(this, 2, new Object[]{p0, p1});
  }
}
