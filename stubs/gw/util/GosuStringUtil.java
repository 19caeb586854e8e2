// Stand-in for the host platform's GosuStringUtil: only the members this code base calls.
package gw.util;

public class GosuStringUtil {
  public static boolean isBlank(String s) {
    return s == null || s.trim().isEmpty();
  }
}
