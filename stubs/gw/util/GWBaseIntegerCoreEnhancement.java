// Stand-in for the host platform's GWBaseIntegerCoreEnhancement: only the members this code base calls.
package gw.util;

public class GWBaseIntegerCoreEnhancement {
  public static boolean isEven(Integer integer) {
    return integer % 2 == 0;
  }

  public static boolean isOdd(Integer integer) {
    return integer % 2 != 0;
  }
}
