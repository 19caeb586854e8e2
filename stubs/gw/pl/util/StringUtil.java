// Stand-in for the host platform's StringUtil: only the members this code base calls.
package gw.pl.util;

public class StringUtil {
  /** The string without the leading characters that appear in chars. */
  public static String removeStartChars(String s1, String s2) {
    return org.apache.commons.lang.StringUtils.stripStart(s1, s2);
  }
}
