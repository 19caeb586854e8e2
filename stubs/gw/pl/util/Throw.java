// Stand-in for the host platform's Throw: only the members this code base calls.
package gw.pl.util;

/**
 * Each check passes when it is given null and otherwise throws with the message it is given.
 */
public class Throw {
  public static void illegalArgumentUnless(Object o) {
    if (o != null) {
      throw new IllegalArgumentException(String.valueOf(o));
    }
  }

  public static void illegalConfigUnless(Object o) {
    if (o != null) {
      throw new IllegalStateException(String.valueOf(o));
    }
  }

  public static void illegalStateUnless(Object o) {
    if (o != null) {
      throw new IllegalStateException(String.valueOf(o));
    }
  }

  public static void unless(Object o) {
    if (o != null) {
      throw new IllegalStateException(String.valueOf(o));
    }
  }
}
