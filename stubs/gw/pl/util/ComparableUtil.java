// Stand-in for the host platform's ComparableUtil: null-safe comparison (nulls first).
package gw.pl.util;

public class ComparableUtil {
  public static int compare(Object o1, Object o2) {
    if (o1 == o2) {
      return 0;
    }
    if (o1 == null) {
      return -1;
    }
    if (o2 == null) {
      return 1;
    }
    return ((Comparable) o1).compareTo(o2);
  }
}
