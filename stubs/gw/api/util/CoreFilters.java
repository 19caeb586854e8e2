// Stand-in for the host platform's CoreFilters: only the members this code base calls.
package gw.api.util;

import com.elnovio.commons.util.Relop;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;

import entity.KeyableBean;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class CoreFilters {
  /**
   * Passes beans whose property equals the value; a linked bean is matched by its ID.
   */
  public static class Equals implements QueryBasedQueryFilter {
    private final IEntityPropertyInfo _property;
    private final Object _value;

    public Equals(IEntityPropertyInfo property, Object value) {
      _property = property;
      _value = value;
    }

    public boolean applyFilter(Object bean) {
      Object actual = ((Bean) bean).getFieldValue(_property);
      if (actual instanceof KeyableBean && _value instanceof Key) {
        actual = ((KeyableBean) actual).getID();
      }
      return Objects.equals(actual, _value);
    }

    public Query filterQuery(Query query) {
      ((Restriction) query.getPrimaryTableObject().getRestriction()).compareEquals(_property, _value, false);
      return query;
    }
  }

  /**
   * Passes beans whose date property is on or after the start of the day N days ago.
   */
  public static class DateInLastNDays implements QueryBasedQueryFilter {
    private final IEntityPropertyInfo _property;
    private final int _days;

    public DateInLastNDays(IEntityPropertyInfo property, int days) {
      _property = property;
      _days = days;
    }

    public Date getNDaysBefore() {
      Calendar cal = Calendar.getInstance();
      cal.setTime(DateUtil.currentDate());
      cal.set(Calendar.HOUR_OF_DAY, 0);
      cal.set(Calendar.MINUTE, 0);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      cal.add(Calendar.DAY_OF_MONTH, -_days);
      return cal.getTime();
    }

    public boolean applyFilter(Object bean) {
      Date date = (Date) ((Bean) bean).getFieldValue(_property);
      return date != null && !date.before(getNDaysBefore());
    }

    public Query filterQuery(Query query) {
      ((Restriction) query.getPrimaryTableObject().getRestriction()).compare(_property, Relop.GE_RELOP, getNDaysBefore(), false);
      return query;
    }
  }
}
