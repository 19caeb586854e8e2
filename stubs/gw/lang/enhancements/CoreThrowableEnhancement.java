// Stand-in for the host platform's CoreThrowableEnhancement: only the members this code base calls.
package gw.lang.enhancements;

public class CoreThrowableEnhancement {
  public static String getStackTraceAsString(Throwable throwable) {
    return null;
  }
}
