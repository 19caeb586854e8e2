// Stand-in for the host platform's ActivityFilters: only the members this code base calls.
package com.elnovio.pl.domain.activity;

import com.elnovio.commons.util.Relop;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;

import entity.Activity;

import gw.api.util.DateUtil;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import typekey.ActivityStatus;
import typekey.ActivityType;

/**
 * Activity filters of the desktop: each tests an activity in memory and restricts a query on
 * Activity the same way.
 */
public class ActivityFilters {
  private static final List<ActivityStatus> CLOSED_STATUSES = Arrays.asList(ActivityStatus.TC_COMPLETE, ActivityStatus.TC_CANCELED);

  private static Object value(Object activity, IEntityPropertyInfo property) {
    return ((Bean) activity).getFieldValue(property);
  }

  private static Restriction restriction(Query query) {
    return (Restriction) query.getPrimaryTableObject().getRestriction();
  }

  /**
   * The start of today plus the given number of days.
   */
  private static Date startOfDay(int daysFromToday) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(DateUtil.currentDate());
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    cal.add(Calendar.DAY_OF_MONTH, daysFromToday);
    return cal.getTime();
  }

  /**
   * Passes activities whose target date is before the start of the day the given number of days
   * from today.
   */
  private static class TargetBefore implements QueryBasedQueryFilter {
    private final int _daysFromToday;

    TargetBefore(int daysFromToday) {
      _daysFromToday = daysFromToday;
    }

    public boolean applyFilter(Object activity) {
      Date target = (Date) value(activity, Activity.TARGETDATE_PROP.get());
      return target != null && target.before(startOfDay(_daysFromToday));
    }

    public Query filterQuery(Query query) {
      restriction(query).compare(Activity.TARGETDATE_PROP.get(), Relop.LT_RELOP, startOfDay(_daysFromToday), false);
      return query;
    }
  }

  public static class ClosedLastNDays implements QueryBasedQueryFilter {
    private final int _days;

    public ClosedLastNDays(int days) {
      _days = days;
    }

    public boolean applyFilter(Object activity) {
      Date closed = (Date) value(activity, Activity.CLOSEDATE_PROP.get());
      return closed != null && !closed.before(startOfDay(-_days));
    }

    public Query filterQuery(Query query) {
      restriction(query).compare(Activity.CLOSEDATE_PROP.get(), Relop.GE_RELOP, startOfDay(-_days), false);
      return query;
    }
  }

  /**
   * Due before the end of the day N days from today.
   */
  public static class DueInNDays extends TargetBefore {
    public DueInNDays(int days) {
      super(days + 1);
    }
  }

  /**
   * Due before the end of today.
   */
  public static class DueToday extends TargetBefore {
    public DueToday() {
      super(1);
    }
  }

  /**
   * Due before the start of today.
   */
  public static class Overdue extends TargetBefore {
    public Overdue() {
      super(0);
    }
  }

  public static class InStatusList implements QueryBasedQueryFilter {
    private final List<ActivityStatus> _statuses;

    private InStatusList(List<ActivityStatus> statuses) {
      _statuses = statuses;
    }

    public static QueryBasedQueryFilter getClosed() {
      return new InStatusList(CLOSED_STATUSES);
    }

    public boolean applyFilter(Object activity) {
      return _statuses.contains(value(activity, Activity.STATUS_PROP.get()));
    }

    public Query filterQuery(Query query) {
      restriction(query).compareValueListWithInClause(Activity.STATUS_PROP.get(), _statuses.toArray());
      return query;
    }
  }

  public static class NotAssignmentReview implements QueryBasedQueryFilter {
    public boolean applyFilter(Object activity) {
      return !ActivityType.TC_ASSIGNMENTREVIEW.equals(value(activity, Activity.TYPE_PROP.get()));
    }

    public Query filterQuery(Query query) {
      restriction(query).compare(Activity.TYPE_PROP.get(), Relop.NE_RELOP, ActivityType.TC_ASSIGNMENTREVIEW, false);
      return query;
    }
  }

  /**
   * Passes activities that are not owned by an external system. The stand-in has no external
   * system, so every activity passes and the query is left as it is.
   */
  public static class NotExternal implements QueryBasedQueryFilter {
    public boolean applyFilter(Object activity) {
      return true;
    }

    public Query filterQuery(Query query) {
      return query;
    }
  }

  public static class Status implements QueryBasedQueryFilter {
    private final ActivityStatus _status;

    private Status(ActivityStatus status) {
      _status = status;
    }

    public static QueryBasedQueryFilter getOpen() {
      return new Status(ActivityStatus.TC_OPEN);
    }

    public boolean applyFilter(Object activity) {
      return _status.equals(value(activity, Activity.STATUS_PROP.get()));
    }

    public Query filterQuery(Query query) {
      restriction(query).compare(Activity.STATUS_PROP.get(), Relop.EQ_RELOP, _status, false);
      return query;
    }
  }
}
