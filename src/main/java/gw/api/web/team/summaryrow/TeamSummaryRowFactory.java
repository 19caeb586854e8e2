package gw.api.web.team.summaryrow;

import entity.UserGroupStats;

import typekey.TeamStatsRecordType;
import typekey.TeamStatsType;

/**
 * Factory to create TeamSummaryRow objects. This factory will create the
 * correct rows based on the type of UserGroupStats and the desired view mode.
 */
public class TeamSummaryRowFactory {
  public static TeamSummaryRow create(UserGroupStats stats, TeamStatsType type) {
    // The in-queue check comes first, so queued records ignore the view mode and type is never
    // read for them. For any other record, a type other than by-role or by-activity throws.
    if (stats.getRecordType().equals(TeamStatsRecordType.TC_INQUEUE)) {
      return new InQueueTeamSummaryRow(stats);
    } else if (type.equals(TeamStatsType.TC_BYROLE)) {
      return new ByRoleTeamSummaryRow(stats);
    } else if (type.equals(TeamStatsType.TC_BYACTIVITY)) {
      return new ByActivityTeamSummaryRow(stats);
    } else {
      throw new IllegalArgumentException(String.format("Unexpected TeamStatsType: %s", type));
    }
  }
}
