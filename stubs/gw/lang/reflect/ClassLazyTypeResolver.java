// Stand-in for the host platform's ClassLazyTypeResolver: only the members this code base calls.
package gw.lang.reflect;

public class ClassLazyTypeResolver extends LazyTypeResolver {
  public static final LazyTypeResolver BigDecimal = new ClassLazyTypeResolver(java.math.BigDecimal.class);
  public static final LazyTypeResolver Boolean = new ClassLazyTypeResolver(java.lang.Boolean.class);
  public static final LazyTypeResolver Comparable = new ClassLazyTypeResolver(java.lang.Comparable.class);
  public static final LazyTypeResolver Date = new ClassLazyTypeResolver(java.util.Date.class);
  public static final LazyTypeResolver IType = new ClassLazyTypeResolver(gw.lang.reflect.IType.class);
  public static final LazyTypeResolver Integer = new ClassLazyTypeResolver(java.lang.Integer.class);
  public static final LazyTypeResolver Object = new ClassLazyTypeResolver(java.lang.Object.class);
  public static final LazyTypeResolver String = new ClassLazyTypeResolver(java.lang.String.class);

  public ClassLazyTypeResolver(Class<? extends Object> clazz) {
    super(() -> clazz);
  }
}
