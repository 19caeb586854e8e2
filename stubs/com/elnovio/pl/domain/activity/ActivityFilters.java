// Stand-in for the host platform's ActivityFilters: only the members this code base calls.
package com.elnovio.pl.domain.activity;

import com.elnovio.pl.system.filters.QueryBasedQueryFilter;

public class ActivityFilters {
  public static class ClosedLastNDays implements QueryBasedQueryFilter {
    public ClosedLastNDays(int i) {
    }
  }

  public static class DueInNDays {
    public DueInNDays(int i) {
    }
  }

  public static class DueToday {
  }

  public static class InStatusList {
    public static QueryBasedQueryFilter getClosed() {
      return null;
    }
  }

  public static class NotAssignmentReview implements QueryBasedQueryFilter {
  }

  public static class NotExternal implements QueryBasedQueryFilter {
  }

  public static class Overdue {
  }

  public static class Status {
    public static Object getOpen() {
      return null;
    }
  }
}
