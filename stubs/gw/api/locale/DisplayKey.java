// Stand-in for the host platform's DisplayKey: only the members this code base calls.
package gw.api.locale;

public class DisplayKey {
  public static String get(String s) {
    return null;
  }

  public static String get(String s, Object o) {
    return null;
  }

  public static String get(String s, Object o1, Object o2) {
    return null;
  }

  public static String get(String s1, Object o1, Object o2, String s2) {
    return null;
  }
}
