// Stand-in for the host platform's CoreBigDecimalEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.math.BigDecimal;

public class CoreBigDecimalEnhancement {
  public static boolean isIsZero(BigDecimal value) {
    return value.signum() == 0;
  }
}
