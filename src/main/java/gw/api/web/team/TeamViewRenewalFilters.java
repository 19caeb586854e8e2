package gw.api.web.team;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Job;

import gw.api.domain.statistics.StatsWindowUtil;
import gw.api.web.filter.NamedFilter;

import java.util.Date;

import typekey.PolicyPeriodStatus;

/**
 * Class that provides the filters used for the Team Renewals group stats
 * screen. These are:  Open, New, Renewed, Nonrenewed, Not Taken
 */

public class TeamViewRenewalFilters {

  /**
   * The five options match the five categories counted in canViewRenewals.
   */
  public NamedFilter[] getFilterOptions() {
    return new NamedFilter[] {
        new Open(),
        new New(),
        new RenewedFilter(),
        new NonRenewedFilter(),
        new NotTakenFilter()
      };
  }

  private class Open extends NamedFilter {

    public Open() {
      super(new DisplayKey("Web.Team.Summary.Renewals.Open"), TeamJobFilters.open());
    }
  }

  private class New extends NamedFilter {

    public New() {
      super(new DisplayKey("Web.Team.Summary.Renewals.New"), TeamJobFilters.openRecentlyCreated(cutoffDate()));
    }
  }

  /**
   * Query for bound renewals.
   */
  private class RenewedFilter extends NamedFilter {

    public RenewedFilter() {
      // This builds the same restriction as TeamJobFilters.boundAsOf, but inline.
      super(new DisplayKey("Web.Team.Summary.Renewals.Renewed"), Job.restrictors
          .bound()
          .with(Job.restrictors.closedOnOrAfter(cutoffDate()))
          .asFilter());
    }
  }

  private class NonRenewedFilter extends NamedFilter {

    public NonRenewedFilter() {
      // Non-renewed renewals must be locked, have the NONRENEWED status, and have closed within
      // the window.
      super(new DisplayKey("Web.Team.Summary.Renewals.NonRenewed"), Job.restrictors
          .lockedQueryRestrictor() //The status NonRenewed and NotTaken are like Bound- the renewal is locked
          .with(Job.restrictors.statusQueryRestrictor(PolicyPeriodStatus.TC_NONRENEWED))
          .with(Job.restrictors.closedOnOrAfter(cutoffDate()))
          .asFilter());
    }
  }

  private class NotTakenFilter extends NamedFilter {

    public NotTakenFilter() {
      // This matches non-renewed except for the status, which is NOTTAKEN here.
      super(new DisplayKey("Web.Team.Summary.Renewals.NotTaken"), Job.restrictors
          .lockedQueryRestrictor() //The status NonRenewed and NotTaken are like Bound- the renewal is locked
          .with(Job.restrictors.statusQueryRestrictor(PolicyPeriodStatus.TC_NOTTAKEN))
          .with(Job.restrictors.closedOnOrAfter(cutoffDate()))
          .asFilter());
    }
  }

  private Date cutoffDate() {
    // The window uses the renewals cutoff, and it is worked out as each filter is built.
    return StatsWindowUtil.getCutoffDateForRenewals(DateTimeUtil.getNow());
  }
}
