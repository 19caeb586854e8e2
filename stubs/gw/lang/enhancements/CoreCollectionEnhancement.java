// Stand-in for the host platform's CoreCollectionEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import gw.lang.function.Function1;
import gw.lang.reflect.LazyTypeResolver;
import java.util.List;

public class CoreCollectionEnhancement {
  public static List orderBy(List<? extends Object> list, Object o, LazyTypeResolver lazyTypeResolver, Function1 function1) {
    return null;
  }
}
