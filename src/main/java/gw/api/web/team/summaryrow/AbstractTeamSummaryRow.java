/*
 * Wraps one UserGroupStats record as a row of the team summary and supplies the row name and the
 * open, overdue and completed activity counts from that record. Subclasses supply the remaining
 * counts. The name depends on the record type: user rows show the user's display name, group rows
 * show the group name, and in-queue and misassigned rows show a localized caption.
 */
package gw.api.web.team.summaryrow;

import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.UserGroupStats;

import gw.api.system.PCLoggerCategory;

import typekey.TeamStatsRecordType;

public abstract class AbstractTeamSummaryRow implements TeamSummaryRow {
  /**
   * Read by the subclasses for their counts; only the constructor assigns it.
   */
  protected UserGroupStats stats;

  public AbstractTeamSummaryRow(UserGroupStats stats) {
    this.stats = stats;
  }

  @Override
  public String getName() {
    if (stats.getRecordType().equals(TeamStatsRecordType.TC_USER)) {
      StringBuilder name = new StringBuilder(128);
      name.append(stats.getUser().getDisplayName());
      // The supervisor suffix is added only when the record's user ID equals the group's
      // supervisor ID, both read through the internal views.
      if (InternalMethods.asUserGroupStatsInternal(stats).getUserID()
          .equals(InternalMethods.asGroupInternal(stats.getGroup()).getSupervisorID())) {
        name.append(new DisplayKey("Java.UserGroupStats.Supervisor").localize());
      }
      return name.toString();
    } else if (stats.getRecordType().equals(TeamStatsRecordType.TC_INQUEUE)) {
      return new DisplayKey("Java.Team.InQueue").localize();
    } else if (stats.getRecordType().equals(TeamStatsRecordType.TC_MISASSIGNED)) {
      return new DisplayKey("Java.Team.Misassigned").localize();
    } else if (stats.getRecordType().equals(TeamStatsRecordType.TC_GROUP)) {
      return stats.getGroup().getName();
    } else {
      // Any other record type is logged and produces a null name, so callers must handle null.
      PCLoggerCategory.TEAM_STATISTICS.error(String.format("Unknown RecordType found: %s", stats.getRecordType()));
      return null;
    }
  }

  @Override
  public Integer getOpenActivities() {
    return stats.getOpenActivities();
  }

  @Override
  public Integer getOverdueActivities() {
    return stats.getOverdueActivities();
  }

  @Override
  public Integer getCompletedActivities() {
    return stats.getCompletedActivities();
  }
}
