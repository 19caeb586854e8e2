/*
 * Supplies the open, new and approved filters for the team other work orders screen, built from
 * the shared job filters with the other-work-order stats window as cutoff.
 */
package gw.api.web.team;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.domain.statistics.StatsWindowUtil;
import gw.api.web.filter.NamedFilter;

import java.util.Date;

/**
 * Class that provides the filters used for the Team Other Work Orders group stats
 * screen. These are:  Open, New, Approved
 */

public class TeamViewPolicyChangeFilters {

  public NamedFilter[] getFilterOptions() {
    return new NamedFilter[] {
        new Open(),
        new New(),
        new Bound()
      };
  }

  private class Open extends NamedFilter {

    public Open() {
      super(new DisplayKey("Web.Team.Summary.PolicyChanges.Open"), TeamJobFilters.open());
    }
  }

  private class New extends NamedFilter {

    public New() {
      // The cutoff is fixed when the filter is constructed; getFilterOptions builds new filters on
      // each call, so calling it again moves the window forward.
      super(new DisplayKey("Web.Team.Summary.PolicyChanges.New"), TeamJobFilters.openRecentlyCreated(cutoffDate()));
    }
  }

  private class Bound extends NamedFilter {

    public Bound() {
      // The bound-as-of filter is shown under the Approved label.
      super(new DisplayKey("Web.Team.Summary.PolicyChanges.Approved"), TeamJobFilters.boundAsOf(cutoffDate()));
    }
  }

  private Date cutoffDate() {
    return StatsWindowUtil.getCutoffDateForOtherWorkOrders(DateTimeUtil.getNow());
  }
}
