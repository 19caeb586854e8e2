// Stand-in for the host platform's CoreIterableBigDecimalSumEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import gw.lang.function.IFunction1;
import java.math.BigDecimal;

public class CoreIterableBigDecimalSumEnhancement {
  /** The sum of the amounts the block gives the elements; null amounts count as nothing. */
  public static <T> BigDecimal sum(Iterable<T> iterable, IFunction1<?, ?> amount) {
    BigDecimal total = BigDecimal.ZERO;
    for (T t : iterable) {
      Object v = CoreIterableEnhancement.apply(amount, t);
      if (v != null) {
        total = total.add(v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString()));
      }
    }
    return total;
  }
}
