/*
 * Supplies the three named filters for the team activities screen: open, overdue and recently
 * completed. Each pairs a display key with a query-only filter that hands the query to the
 * activity finder. The overdue and completed filters compute their cutoff from the activity stats
 * window each time filterNewQuery runs, so the window always ends at the current time.
 */
package gw.api.web.team;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Activity;

import gw.api.database.IQuery;
import gw.api.domain.statistics.StatsWindowUtil;
import gw.api.web.filter.NamedFilter;
import gw.api.web.filter.QueryOnlyFilter;

import java.util.Date;

/**
 * Class that provides the filters used for the Team Activities group stats
 * screen. These are:  Open, Overdue, Recently Completed
 */

public class TeamViewActivityFilters {

  /**
   * Builds new filter objects on every call, in the order open, overdue, completed.
   */
  public NamedFilter[] getFilterOptions() {
    return new NamedFilter[] {
        new Open(),
        new Overdue(),
        new Completed()
      };
  }

  private class Open extends NamedFilter {

    public Open() {
      super(new DisplayKey("Web.Team.Summary.Activities.Open"), new OpenFilter());
    }
  }

  private class OpenFilter extends QueryOnlyFilter<Activity> {
    @Override
    public IQuery<Activity> filterNewQuery(IQuery<Activity> query) {
      return PCDependencies.getActivityFinder().withOpen(query);
    }
  }

  private class Overdue extends NamedFilter {

    public Overdue() {
      super(new DisplayKey("Web.Team.Summary.Activities.Overdue"), new OverdueFilter());
    }
  }

  private class OverdueFilter extends QueryOnlyFilter<Activity> {
    @Override
    public IQuery<Activity> filterNewQuery(IQuery<Activity> query) {
      // The cutoff is taken per query rather than at construction, so a filter kept for a long
      // time still uses a window measured from now.
      Date cutoff = cutoffDate();
      return PCDependencies.getActivityFinder().withOverdue(query, cutoff);
    }
  }

  private class Completed extends NamedFilter {

    public Completed() {
      super(new DisplayKey("Web.Team.Summary.Activities.Completed"), new RecentlyCompletedFilter());
    }
  }

  private class RecentlyCompletedFilter extends QueryOnlyFilter<Activity> {
    @Override
    public IQuery<Activity> filterNewQuery(IQuery<Activity> query) {
      Date cutoff = cutoffDate();
      return PCDependencies.getActivityFinder().withRecentlyCompleted(query, cutoff);
    }
  }

  private Date cutoffDate() {
    return StatsWindowUtil.getCutoffDateForActivities(DateTimeUtil.getNow());
  }
}
