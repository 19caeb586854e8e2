// Stand-in for the host platform's SimpleTypeLazyTypeResolver: only the members this code base calls.
package gw.lang.reflect;

public class SimpleTypeLazyTypeResolver extends LazyTypeResolver {
  private final String _name;

  public SimpleTypeLazyTypeResolver(String name, String module) {
    super(() -> TypeSystem.getByFullName(name));
    _name = name;
  }

  /** The full name of the type. */
  public String getName() {
    return _name;
  }
}
