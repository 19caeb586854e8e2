// Stand-in for the host platform's Function1: only the members this code base calls.
package gw.lang.function;

/**
 * A block of 1 argument(s). Subclasses declare their own typed invoke method; the untyped one
 * here calls it.
 */
public abstract class Function1<T0, T1> implements IFunction1<Object, Object> {
  @Override
  public Object invoke(Object p0) {
    return BlockDispatch.invokeTyped(this, 1, new Object[]{p0});
  }
}
