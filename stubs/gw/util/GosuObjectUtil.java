// Stand-in for the host platform's GosuObjectUtil: only the members this code base calls.
package gw.util;

import java.util.Objects;

public class GosuObjectUtil {
  public static boolean equals(Object o1, Object o2) {
    return Objects.equals(o1, o2);
  }
}
