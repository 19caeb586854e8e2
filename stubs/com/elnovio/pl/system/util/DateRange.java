// Stand-in for the host platform's DateRange: only the members this code base calls.
package com.elnovio.pl.system.util;

import java.util.Date;

public class DateRange {
  public static DateRange allDatesBetween(Date date1, Date date2) {
    return null;
  }

  public long numDays() {
    return 0L;
  }

  public boolean overlaps(DateRange dateRange) {
    return false;
  }
}
