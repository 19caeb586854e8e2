// Stand-in for the host platform's LocationUtil: only the members this code base calls.
package gw.api.util;

public class LocationUtil {
  public static void addRequestScopedErrorMessage(String s) {
  }
}
