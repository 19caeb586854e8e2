/*
 * Supplies the open, new and bound filters for the team submissions screen, sharing job filters
 * with the other team screens and taking its window from the submission stats cutoff.
 */
package gw.api.web.team;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateTimeUtil;

import gw.api.domain.statistics.StatsWindowUtil;
import gw.api.web.filter.NamedFilter;

import java.util.Date;

/**
 * Class that provides the filters used for the Team View Submission group stats
 * screen. These are:  Open, New, Bound
 */

public class TeamViewSubmissionFilters {

  public NamedFilter[] getFilterOptions() {
    return new NamedFilter[] {
        new Open(),
        new New(),
        new Bound()
    };
  }

  private class Open extends NamedFilter {

    public Open() {
      super(new DisplayKey("Web.Team.Summary.Submissions.Open"), TeamJobFilters.open());
    }
  }

  private class New extends NamedFilter {
    public New() {
      // New means still open and created on or after the cutoff, while Bound means bound and
      // closed on or after it; each cutoff is computed once, when the filter is constructed.
      super(new DisplayKey("Web.Team.Summary.Submissions.New"), TeamJobFilters.openRecentlyCreated(cutoffDate()));
    }
  }

  private class Bound extends NamedFilter {

    public Bound() {
      super(new DisplayKey("Web.Team.Summary.Submissions.Bound"), TeamJobFilters.boundAsOf(cutoffDate()));
    }
  }

  private Date cutoffDate() {
    return StatsWindowUtil.getCutoffDateForSubmissions(DateTimeUtil.getNow());
  }
}
