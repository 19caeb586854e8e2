// Stand-in for the host platform's CoreListOfComparablesEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.util.List;

public class CoreListOfComparablesEnhancement {
  public static List<Integer> sort(List list) {
    return null;
  }
}
