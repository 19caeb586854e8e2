// Stand-in for the host platform's StringUtil: only the members this code base calls.
package gw.pl.util;

public class StringUtil {
  public static String removeStartChars(String s1, String s2) {
    return null;
  }
}
