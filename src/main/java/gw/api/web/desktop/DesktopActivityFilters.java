/*
 * Supplies the fixed activity filters for the desktop toolbar. Each option is a CompositionFilter
 * that joins several activity conditions under a localized label. Every option in FILTERS excludes
 * assignment-review activities. The array is built once when the class loads, and the same array
 * and filter instances are returned on every call.
 */
package gw.api.web.desktop;

import com.elnovio.pl.domain.activity.ActivityFilters;
import com.elnovio.pl.system.filters.BeanBasedQueryFilter;
import com.elnovio.pl.system.filters.CompositionFilter;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import com.elnovio.pl.system.locale.DisplayKey;

public class DesktopActivityFilters {
  private DesktopActivityFilters() {}

  public static final FilterSetClass FILTERSET = new FilterSetClass();

  public static final class FilterSetClass {
    public BeanBasedQueryFilter[] getFilterOptions() {
      // This hands back the shared static array itself rather than a new one.
      return FILTERS;
    }

  }

  /**
   * Array order is the order the options are offered. FILTERS is initialized after FILTERSET, but
   * it is only read when getFilterOptions runs, so it is already set by then.
   */
  private static final BeanBasedQueryFilter[] FILTERS = {
    new AllOpen(),
    new DueToday(),
    new DueSoon(),
    new Overdue(),
    new ClosedLast30Days(),
  };

  private static class DueToday extends CompositionFilter {
    public DueToday() {
      super(new DisplayKey("Java.ToolBar.Activities.CurrentOpen"),
          new ActivityFilters.NotAssignmentReview(),
          ActivityFilters.Status.getOpen(),
          new ActivityFilters.NotExternal(),
          new ActivityFilters.DueToday());
    }
  }

  private static final class DueTodayVacation extends DueToday {
    @Override
    public String toString() {
      return new DisplayKey("Java.ToolBar.Activities.CurrentVacationOpen").localize();
    }
  }

  private static class DueSoon extends CompositionFilter {
    public DueSoon() {
      super(new DisplayKey("Java.ToolBar.Activities.Due7Days"),
          new ActivityFilters.NotAssignmentReview(),
          ActivityFilters.Status.getOpen(),
          new ActivityFilters.NotExternal(),
          new ActivityFilters.DueInNDays(7));
    }
  }

  /**
   * AllOpen is the only option in FILTERS without NotExternal, so it alone keeps external
   * activities.
   */
  private static class AllOpen extends CompositionFilter {
    public AllOpen() {
      super(new DisplayKey("Java.ToolBar.Activities.AllOpen"),
          new ActivityFilters.NotAssignmentReview(), ActivityFilters.Status.getOpen());
    }
  }

  /**
   * Overdue applies the same open, non-review and non-external conditions as DueToday and DueSoon,
   * but ends with an overdue test instead of a due-date window.
   */
  private static class Overdue extends CompositionFilter {
    public Overdue() {
      super(new DisplayKey("Java.ToolBar.Activities.Overdue"),
          new ActivityFilters.NotAssignmentReview(),
          ActivityFilters.Status.getOpen(),
          new ActivityFilters.NotExternal(),
          new ActivityFilters.Overdue());
    }
  }

  private static class ClosedLast30Days extends CompositionFilter {
    public ClosedLast30Days() {
      // This overload takes the filters as an explicit array together with an Object array. The
      // string "30" matches the window in ClosedLastNDays(30), so change both together.
      super(new DisplayKey("Java.ToolBar.Activities.ClosedLastNDays"),
          new QueryBasedQueryFilter[]{
              new ActivityFilters.NotAssignmentReview(),
              new ActivityFilters.NotExternal(),
              ActivityFilters.InStatusList.getClosed(),
              new ActivityFilters.ClosedLastNDays(30)
          },
          new Object[]{"30"});
    }
  }
}
