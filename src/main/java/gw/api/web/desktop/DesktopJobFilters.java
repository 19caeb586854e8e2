/*
 * Builds the job filters for the desktop toolbar. Each filter is a NamedFilter that pairs a
 * localized label with a Job restrictor turned into a filter. Two of the filters have date cutoffs
 * that daysAgo works out from the current time.
 */
package gw.api.web.desktop;

import com.elnovio.pl.system.filters.BeanBasedQueryFilter;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Job;

import gw.api.web.filter.NamedFilter;

import java.util.Date;

public class DesktopJobFilters {
  private DesktopJobFilters() {}

  public static final FilterSetClass FILTERSET = new FilterSetClass();

  public static final class FilterSetClass {
    public BeanBasedQueryFilter[] getFilterOptions() {
      return buildFilters();
    }

  }

  /**
   * Each daysAgo cutoff is computed when the filters are built, so getFilterOptions builds them
   * anew on every call.
   */
  private static BeanBasedQueryFilter[] buildFilters() {
    // The third option chains two restrictors with with, so a job must be complete and also closed
    // on or after the 30-day cutoff.
    return new BeanBasedQueryFilter[] {
    new NamedFilter(new DisplayKey("Java.Desktop.ToolbarFilter.Jobs.Open"),
            Job.restrictors.open().asFilter()),
    new NamedFilter(new DisplayKey("Java.Desktop.ToolbarFilter.Jobs.Created7Days"),
            Job.restrictors.createdOnOrAfter(daysAgo(7)).asFilter()),
    new NamedFilter(new DisplayKey("Java.Desktop.ToolbarFilter.Jobs.Completed30Days"),
            Job.restrictors.complete().with(Job.restrictors.closedOnOrAfter(daysAgo(30))).asFilter()),
    };
  }

  /**
   * Subtracts n days from the current time, so n = 7 on the 10th gives the 3rd, and
   * createdOnOrAfter then keeps jobs from that point on.
   */
  private static Date daysAgo(int n) {
    return DateTimeUtil.addDays(DateTimeUtil.getNow(), -n, false);
  }
}
