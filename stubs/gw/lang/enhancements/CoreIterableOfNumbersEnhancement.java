// Stand-in for the host platform's CoreIterableOfNumbersEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import gw.lang.reflect.LazyTypeResolver;
import java.math.BigDecimal;
import java.math.MathContext;

public class CoreIterableOfNumbersEnhancement {
  /** The mean of the values, or null where there are none. */
  public static <T extends Number> BigDecimal average(Iterable<T> values, LazyTypeResolver type) {
    BigDecimal total = BigDecimal.ZERO;
    int n = 0;
    for (T v : values) {
      total = total.add(new BigDecimal(v.toString()));
      n++;
    }
    return n == 0 ? null : total.divide(BigDecimal.valueOf(n), MathContext.DECIMAL64);
  }
}
