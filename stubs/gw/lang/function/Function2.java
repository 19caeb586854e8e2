// Stand-in for the host platform's Function2: only the members this code base calls.
package gw.lang.function;

/**
 * A block of 2 argument(s). Subclasses declare their own typed invoke method; the untyped one
 * here calls it.
 */
public abstract class Function2<T0, T1, T2> implements IFunction2<Object, Object, Object> {
  @Override
  public Object invoke(Object p0, Object p1) {
    return BlockDispatch.invokeTyped(this, 2, new Object[]{p0, p1});
  }
}
