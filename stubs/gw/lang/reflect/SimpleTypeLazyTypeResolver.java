// Stand-in for the host platform's SimpleTypeLazyTypeResolver: only the members this code base calls.
package gw.lang.reflect;

public class SimpleTypeLazyTypeResolver extends LazyTypeResolver {
  public SimpleTypeLazyTypeResolver(String name, String module) {
    super(() -> TypeSystem.getByFullName(name));
  }
}
