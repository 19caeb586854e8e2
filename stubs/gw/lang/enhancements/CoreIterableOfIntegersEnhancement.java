// Stand-in for the host platform's CoreIterableOfIntegersEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.util.List;

public class CoreIterableOfIntegersEnhancement {
  public static Integer sum(List<Integer> list) {
    return null;
  }
}
