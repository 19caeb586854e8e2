// Stand-in for the host platform's ExceptionUtil: only the members this code base calls.
package gw.pl.util;

public class ExceptionUtil {
  /** The exception itself where it is unchecked, else wrapped in one. */
  public static RuntimeException convertToRuntimeException(Exception exception) {
    return exception instanceof RuntimeException ? (RuntimeException) exception : new RuntimeException(exception);
  }

  /** The root cause: the last exception of the cause chain. */
  public static Throwable findExceptionCause(Exception exception) {
    Throwable cause = exception;
    while (cause != null && cause.getCause() != null && cause.getCause() != cause) {
      cause = cause.getCause();
    }
    return cause;
  }

  /** Throws the throwable as it is, checked or not. */
  public static void throwUnchecked(Throwable throwable) {
    ExceptionUtil.<RuntimeException>sneakyThrow(throwable);
  }

  @SuppressWarnings("unchecked")
  private static <E extends Throwable> void sneakyThrow(Throwable throwable) throws E {
    throw (E) throwable;
  }
}
