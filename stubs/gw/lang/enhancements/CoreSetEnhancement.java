// Stand-in for the host platform's CoreSetEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.util.LinkedHashSet;
import java.util.Set;

public class CoreSetEnhancement {
  public static <T> Set<T> copy(Set<T> set) {
    return new LinkedHashSet<>(set);
  }
}
