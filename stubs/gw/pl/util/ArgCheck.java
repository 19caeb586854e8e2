// Stand-in for the host platform's ArgCheck: only the members this code base calls.
package gw.pl.util;

import java.util.Date;

/** Argument checks: each throws IllegalArgumentException, naming the argument, when it fails. */
public class ArgCheck {
  public static void after(Date date1, Date date2, String s) {
    if (!date1.after(date2)) {
      throw new IllegalArgumentException(s + " (" + date1 + ") must be after " + date2);
    }
  }

  /** The argument's class must be the given type or a subtype of it. */
  public static void isAssignable(Class<?> clazz1, Class<?> clazz2, String s) {
    if (clazz1 == null || !clazz2.isAssignableFrom(clazz1)) {
      throw new IllegalArgumentException(s + " must be a " + clazz2.getName() + ", not " + clazz1);
    }
  }

  public static void isTrue(boolean b, String s) {
    if (!b) {
      throw new IllegalArgumentException(s + " is not valid");
    }
  }

  public static void nonNull(Object o, String s) {
    if (o == null) {
      throw new IllegalArgumentException(s + " must not be null");
    }
  }

  public static void nonNull(Object o, String s1, String s2) {
    if (o == null) {
      throw new IllegalArgumentException(s1 + " must not be null: " + s2);
    }
  }

  public static void satisfiesCriteria(boolean b, String s) {
    if (!b) {
      throw new IllegalArgumentException(s);
    }
  }
}
