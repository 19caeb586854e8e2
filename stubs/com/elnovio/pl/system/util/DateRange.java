// Stand-in for the host platform's DateRange: only the members this code base calls.
package com.elnovio.pl.system.util;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class DateRange {
  private final Date _start;
  private final Date _end;

  private DateRange(Date start, Date end) {
    _start = start;
    _end = end;
  }

  // From start (inclusive) to end (exclusive).
  public static DateRange allDatesBetween(Date date1, Date date2) {
    return new DateRange(date1, date2);
  }

  public Date getStart() {
    return _start;
  }

  public Date getEnd() {
    return _end;
  }

  public long numDays() {
    if (_start == null || _end == null) {
      return 0L;
    }
    return TimeUnit.MILLISECONDS.toDays(_end.getTime() - _start.getTime());
  }

  public boolean overlaps(DateRange dateRange) {
    return dateRange != null && _start != null && _end != null && dateRange._start != null && dateRange._end != null
        && _start.before(dateRange._end) && dateRange._start.before(_end);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DateRange && Objects.equals(_start, ((DateRange) o)._start) && Objects.equals(_end, ((DateRange) o)._end);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_start, _end);
  }
}
