// Stand-in for the host platform's DBDateRange: only the members this code base calls.
package gw.api.database;

import java.util.Date;

public class DBDateRange {
  private final Date _begin;
  private final Date _end;
  private final boolean _inclusiveEnd;

  public DBDateRange(Date begin, Date end, boolean inclusiveEnd) {
    _begin = begin;
    _end = end;
    _inclusiveEnd = inclusiveEnd;
  }

  public Date getBeginDate() {
    return _begin;
  }

  public Date getEndDate() {
    return _end;
  }

  public boolean isAllTime() {
    return _begin == null && _end == null;
  }

  public boolean isLowerBounded() {
    return _begin != null;
  }

  public boolean isUpperBounded() {
    return _end != null;
  }

  boolean contains(Object value) {
    if (!(value instanceof Date)) {
      return isAllTime();
    }
    Date d = (Date) value;
    return (_begin == null || !d.before(_begin))
        && (_end == null || (_inclusiveEnd ? !d.after(_end) : d.before(_end)));
  }
}
