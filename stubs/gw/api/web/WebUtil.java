// Stand-in for the host platform's WebUtil: only the members this code base calls.
package gw.api.web;

public class WebUtil {
  public static String getActionEventParameter() {
    return null;
  }
}
