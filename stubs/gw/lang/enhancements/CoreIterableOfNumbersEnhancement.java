// Stand-in for the host platform's CoreIterableOfNumbersEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import gw.lang.reflect.LazyTypeResolver;
import java.math.BigDecimal;
import java.util.List;

public class CoreIterableOfNumbersEnhancement {
  public static BigDecimal average(List<BigDecimal> list, LazyTypeResolver lazyTypeResolver) {
    return null;
  }
}
