// Stand-in for the host platform's Throw: only the members this code base calls.
package gw.pl.util;

public class Throw {
  public static void illegalArgumentUnless(Object o) {
  }

  public static void illegalConfigUnless(Object o) {
  }

  public static void illegalStateUnless(Object o) {
  }

  public static void unless(Object o) {
  }
}
