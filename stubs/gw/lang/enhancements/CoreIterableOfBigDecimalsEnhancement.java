// Stand-in for the host platform's CoreIterableOfBigDecimalsEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.math.BigDecimal;

public class CoreIterableOfBigDecimalsEnhancement {
  public static BigDecimal sum(Iterable<BigDecimal> values) {
    BigDecimal total = BigDecimal.ZERO;
    for (BigDecimal v : values) {
      if (v != null) {
        total = total.add(v);
      }
    }
    return total;
  }
}
