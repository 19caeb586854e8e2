// Stand-in for the host platform's CoreIterableBigDecimalSumEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import gw.rating.impact.ImpactTestingDataPoint;
import gw.rating.impact.ImpactTestingStatistics;
import java.math.BigDecimal;
import java.util.List;

public class CoreIterableBigDecimalSumEnhancement {
  public static BigDecimal sum(List<ImpactTestingDataPoint> list, ImpactTestingStatistics.DiffValueFunction diffValueFunction) {
    return null;
  }
}
