// Stand-in for the host platform's CoreIterableOfIntegersEnhancement: only the members this code base calls.
package gw.lang.enhancements;

public class CoreIterableOfIntegersEnhancement {
  public static Integer sum(Iterable<Integer> values) {
    int total = 0;
    for (Integer v : values) {
      total += v == null ? 0 : v;
    }
    return total;
  }
}
