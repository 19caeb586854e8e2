// Stand-in for the host platform's ArgCheck: only the members this code base calls.
package gw.pl.util;

import java.util.Date;

public class ArgCheck {
  public static void after(Date date1, Date date2, String s) {
  }

  public static void isAssignable(Class<?> clazz1, Class<?> clazz2, String s) {
  }

  public static void isTrue(boolean b, String s) {
  }

  public static void nonNull(Object o, String s) {
  }

  public static void nonNull(Object o, String s1, String s2) {
  }

  public static void satisfiesCriteria(boolean b, String s) {
  }
}
