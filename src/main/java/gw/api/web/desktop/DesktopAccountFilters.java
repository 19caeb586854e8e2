package gw.api.web.desktop;

import com.elnovio.pc.web.desktop.AccountFilters;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.filters.BeanBasedQueryFilter;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Account;

import gw.api.util.DateUtil;
import gw.api.web.filter.NamedFilter;

import java.util.Date;

public class DesktopAccountFilters {

  private DesktopAccountFilters() {}

  public static final FilterSetClass FILTERSET = new FilterSetClass();

  public static final class FilterSetClass {
    public BeanBasedQueryFilter[] getFilterOptions() {
      return buildFilters();
    }

  }

  /**
   * Options are offered in this order. getFilterOptions builds them anew on every call, so the
   * 7-day cutoff is taken at that call.
   */
  private static BeanBasedQueryFilter[] buildFilters() {
    return new BeanBasedQueryFilter[] {
    new AllPending(),
    new CreatedInPast7Days(),
    };
  }

  /**
   * Matches every object and leaves the query unchanged.
   */
  private static final class All implements QueryBasedQueryFilter {

    public boolean applyFilter(Object obj) {
      return true;
    }

    public Query filterQuery(Query query) {
      return query;
    }

    @Override
    public String toString() {
      return new DisplayKey("Java.Desktop.ToolbarFilter.Accounts.All").localize();
    }

  }

  private static final class AllPending extends NamedFilter {
    public AllPending() {
      super(new DisplayKey("Java.Desktop.ToolbarFilter.Accounts.AllPending"),
          AccountFilters.Status.getPending());
    }
  }

  private static final class CreatedInPast7Days extends NamedFilter {
    public CreatedInPast7Days() {
      // daysAgo(7) is evaluated when the filter is built, so the cutoff is fixed for this instance.
      super(new DisplayKey("Java.Desktop.ToolbarFilter.Accounts.CreatedInPast7Days"),
          Account.restrictors.createdOnOrAfter(daysAgo(7)).asFilter());
    }

    /**
     * For example, if the current date is the 10th, daysAgo(7) gives the 3rd.
     */
    private static Date daysAgo(int days) {
      return DateUtil.addDays(DateUtil.currentDate(), -days);
    }
  }
}
