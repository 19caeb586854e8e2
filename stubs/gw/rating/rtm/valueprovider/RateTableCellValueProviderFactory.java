// Stand-in for the host platform's RateTableCellValueProviderFactory: only the members this code base calls.
package gw.rating.rtm.valueprovider;

import entity.RateTableColumn;
import gw.rating.rtm.domain.table.RateTableCell;

public class RateTableCellValueProviderFactory {
  public static RateTableCellValueProvider getValueProvider(RateTableColumn rateTableColumn) {
    return null;
  }

  public RateTableCellValueProvider getValueProviderFor(RateTableCell<Comparable<Object>> rateTableCell) {
    return null;
  }
}
