// Stand-in for the host platform's LazyTypeResolver: only the members this code base calls.
package gw.lang.reflect;

public class LazyTypeResolver {
  public LazyTypeResolver(java.util.function.Supplier<Object> supplier) {
  }

  public IType get() {
    return null;
  }
}
