// Stand-in for the host platform's StaticInt: only the members this code base calls.
package gw.pl.util;

public class StaticInt {
  public static Integer get(int i) {
    return Integer.valueOf(i);
  }
}
