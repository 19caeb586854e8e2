// Stand-in for the host platform's CoreIteratorEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.util.List;

public class CoreIteratorEnhancement {
  public static List toList(Object o) {
    return null;
  }
}
