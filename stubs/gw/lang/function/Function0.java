// Stand-in for the host platform's Function0: only the members this code base calls.
package gw.lang.function;

/**
 * A block of 0 argument(s). Subclasses declare their own typed invoke method; the untyped one
 * here calls it.
 */
public abstract class Function0 implements IFunction0<Object> {
  @Override
  public Object invoke() {
    return BlockDispatch.invokeTyped(this, 0, new Object[]{});
  }
}
