// Stand-in for the host platform's CoreFilters: only the members this code base calls.
package gw.api.util;

import gw.pl.persistence.core.Key;

public class CoreFilters {
  public static class DateInLastNDays {
    public Object getNDaysBefore() {
      return null;
    }
  }

  public static class Equals {
    public Equals(Object o, Key key) {
    }
  }
}
