// Stand-in for the host platform's ComparableUtil: only the members this code base calls.
package gw.pl.util;

public class ComparableUtil {
  public static int compare(Comparable comparable1, Comparable comparable2) {
    return 0;
  }
}
