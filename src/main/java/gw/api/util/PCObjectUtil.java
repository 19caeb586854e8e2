package gw.api.util;

/**
 * Object comparisons for the application's code.
 */
public class PCObjectUtil {

  private PCObjectUtil() {
  }

  /**
   * True when both objects are null, or both are set and equal.
   */
  public static boolean compareNullSafe(Object o1, Object o2) {
    if (o1 == null || o2 == null) {
      return o1 == o2;
    }
    return o1.equals(o2);
  }
}
