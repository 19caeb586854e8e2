// Stand-in for the host platform's Assert: only the members this code base calls.
package gw.pl.util;

public class Assert {
  public static void check(Object o) {
  }
}
