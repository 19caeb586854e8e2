// Stand-in for the host platform's CoreStringEnhancement: only the members this code base calls.
package gw.lang.enhancements;

public class CoreStringEnhancement {
  // {0}, {1}, ... are replaced by the arguments.
  public static String formatMessage(String s, String[] ss) {
    return s == null ? null : java.text.MessageFormat.format(s, (Object[]) ss);
  }

  public static int getlength(String s) {
    return s.length();
  }

  public static int getsize(String s) {
    return s.length();
  }

  public static boolean isHasContent(String s) {
    return s != null && !s.trim().isEmpty();
  }

  public static boolean isNotBlank(String s) {
    return s != null && !s.trim().isEmpty();
  }

  public static boolean isWhitespace(String s) {
    return s != null && s.trim().isEmpty();
  }

  public static String remove(String s, Object o) {
    return s == null || o == null ? s : s.replace(o.toString(), "");
  }

  public static String repeat(String s, int i) {
    return s.repeat(Math.max(i, 0));
  }

  public static boolean startsWithIgnoreCase(Object o, String s) {
    return o != null && s != null && o.toString().regionMatches(true, 0, s, 0, s.length());
  }
}
