// Stand-in for the host platform's LocationUtil: only the members this code base calls.
package gw.api.util;

import java.util.ArrayList;
import java.util.List;

/** Keeps the error messages added for the current request, which the host's page would show. */
public class LocationUtil {
  private static final ThreadLocal<List<String>> REQUEST_MESSAGES = ThreadLocal.withInitial(ArrayList::new);

  public static void addRequestScopedErrorMessage(String s) {
    REQUEST_MESSAGES.get().add(s);
  }

  public static List<String> getRequestScopedErrorMessages() {
    return REQUEST_MESSAGES.get();
  }
}
