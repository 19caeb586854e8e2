// Stand-in for the host platform's Function3: only the members this code base calls.
package gw.lang.function;

/**
 * A block of 3 argument(s). Subclasses declare their own typed invoke method; the untyped one
 * here calls it.
 */
public abstract class Function3<T0, T1, T2, T3> implements IFunction3<Object, Object, Object, Object> {
  @Override
  public Object invoke(Object p0, Object p1, Object p2) {
    return BlockDispatch.invokeTyped(this, 3, new Object[]{p0, p1, p2});
  }
}
