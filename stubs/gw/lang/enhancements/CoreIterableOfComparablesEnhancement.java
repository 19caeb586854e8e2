// Stand-in for the host platform's CoreIterableOfComparablesEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import gw.lang.reflect.LazyTypeResolver;
import java.util.ArrayList;
import java.util.Date;

public class CoreIterableOfComparablesEnhancement {
  public static Date max(ArrayList arrayList, LazyTypeResolver lazyTypeResolver) {
    return null;
  }

  public static Date min(ArrayList arrayList, LazyTypeResolver lazyTypeResolver) {
    return null;
  }
}
