// Stand-in for the host platform's CoreStringEnhancement: only the members this code base calls.
package gw.lang.enhancements;

public class CoreStringEnhancement {
  public static String formatMessage(String s, String[] ss) {
    return null;
  }

  public static int getlength(String s) {
    return 0;
  }

  public static int getsize(String s) {
    return 0;
  }

  public static boolean isHasContent(String s) {
    return false;
  }

  public static boolean isNotBlank(String s) {
    return false;
  }

  public static boolean isWhitespace(String s) {
    return false;
  }

  public static String remove(String s, Object o) {
    return null;
  }

  public static boolean repeat(String s, int i) {
    return false;
  }

  public static boolean startsWithIgnoreCase(Object o, String s) {
    return false;
  }
}
