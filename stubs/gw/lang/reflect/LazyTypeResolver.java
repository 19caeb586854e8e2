// Stand-in for the host platform's LazyTypeResolver: only the members this code base calls.
package gw.lang.reflect;

import java.util.function.Supplier;

/** Names a type argument of a call; the type is resolved when first asked for. */
public class LazyTypeResolver {
  private final Supplier<Object> _supplier;
  private IType _type;

  public LazyTypeResolver(Supplier<Object> supplier) {
    _supplier = supplier;
  }

  public IType get() {
    if (_type == null && _supplier != null) {
      Object t = _supplier.get();
      _type = t instanceof IType ? (IType) t : t instanceof Class ? TypeSystem.get((Class<?>) t) : null;
    }
    return _type;
  }

  /** The Java class of the resolved type, or Object where it has none. */
  public Class<?> getJavaClass() {
    Class<?> c = TypeSystem.classOf(get());
    return c == null ? Object.class : c;
  }
}
