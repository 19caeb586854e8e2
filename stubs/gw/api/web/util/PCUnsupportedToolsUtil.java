// Stand-in for the host platform's PCUnsupportedToolsUtil: only the members this code base calls.
package gw.api.web.util;

public class PCUnsupportedToolsUtil {
  public static void doRunnable(Runnable runnable) {
  }
}
