// Stand-in for the host platform's CoreIterableOfBigDecimalsEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.math.BigDecimal;
import java.util.List;

public class CoreIterableOfBigDecimalsEnhancement {
  public static BigDecimal sum(List<BigDecimal> list) {
    return null;
  }
}
