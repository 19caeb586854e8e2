// Stand-in for the host platform's Procedure3: only the members this code base calls.
package gw.lang.function;

/**
 * A block of 3 argument(s) returning nothing. A subclass that declares its own typed invoke
 * method is called through it.
 */
public abstract class Procedure3<T0, T1, T2> implements IProcedure3<T0, T1, T2> {
  @Override
  public void invoke(T0 p0, T1 p1, T2 p2) {
    BlockDispatch.invokeTyped(this, 3, new Object[]{p0, p1, p2});
  }
}
