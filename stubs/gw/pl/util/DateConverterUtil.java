// Stand-in for the host platform's DateConverterUtil: only the members this code base calls.
package gw.pl.util;

public class DateConverterUtil {
  public static Object getSharedInstance() {
    return null;
  }
}
