// Stand-in for the host platform's ClassLazyTypeResolver: only the members this code base calls.
package gw.lang.reflect;

public class ClassLazyTypeResolver extends LazyTypeResolver {
  public static LazyTypeResolver BigDecimal;
  public static LazyTypeResolver Boolean;
  public static LazyTypeResolver Comparable;
  public static LazyTypeResolver Date;
  public static LazyTypeResolver IType;
  public static LazyTypeResolver Integer;
  public static LazyTypeResolver Object;
  public static LazyTypeResolver String;

  public ClassLazyTypeResolver(Class<? extends Object> clazz) {
    super((java.util.function.Supplier<Object>) null);
  }
}
