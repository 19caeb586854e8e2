// Stand-in for the host platform's SequenceUtil: only the members this code base calls.
package gw.api.system.database;

public class SequenceUtil {
  public static String next(long l, Object o) {
    return null;
  }
}
