// Stand-in for the host platform's ExceptionUtil: only the members this code base calls.
package gw.pl.util;

public class ExceptionUtil {
  public static RuntimeException convertToRuntimeException(Exception exception) {
    return null;
  }

  public static Throwable findExceptionCause(Exception exception) {
    return null;
  }

  public static void throwUnchecked(Throwable throwable) {
  }
}
