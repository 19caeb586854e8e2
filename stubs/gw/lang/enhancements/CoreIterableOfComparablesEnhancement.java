// Stand-in for the host platform's CoreIterableOfComparablesEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import gw.lang.reflect.LazyTypeResolver;

public class CoreIterableOfComparablesEnhancement {
  @SuppressWarnings("unchecked")
  public static <T> T max(Iterable<T> values, LazyTypeResolver type) {
    T best = null;
    for (T v : values) {
      if (v != null && (best == null || ((Comparable<Object>) v).compareTo(best) > 0)) {
        best = v;
      }
    }
    return best;
  }

  @SuppressWarnings("unchecked")
  public static <T> T min(Iterable<T> values, LazyTypeResolver type) {
    T best = null;
    for (T v : values) {
      if (v != null && (best == null || ((Comparable<Object>) v).compareTo(best) < 0)) {
        best = v;
      }
    }
    return best;
  }
}
