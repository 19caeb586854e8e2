// Stand-in for the host platform's CoreArrayOfComparablesEnhancement: only the members this code base calls.
package gw.lang.enhancements;

public class CoreArrayOfComparablesEnhancement {
  public static String[] sort(Object[] os) {
    return null;
  }
}
