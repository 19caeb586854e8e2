// Stand-in for the host platform's CoreListOfComparablesEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.util.List;

public class CoreListOfComparablesEnhancement {
  /** Sorts the list in place, nulls first, and returns it. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> List<T> sort(List<T> list) {
    list.sort((a, b) -> a == null ? (b == null ? 0 : -1) : b == null ? 1 : ((Comparable) a).compareTo(b));
    return list;
  }
}
