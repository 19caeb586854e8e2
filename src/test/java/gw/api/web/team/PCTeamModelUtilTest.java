/*
 * Checks when the team screen's submissions tab may be shown, working from summary rows built out
 * of user group stats. Each row gets stats of one record type with a single count field set,
 * wrapped by role. With the cutoff at 1, one open-submissions row and one new-submissions row
 * allow the tab, while a repeated open-submissions row stops it.
 */
package gw.api.web.team;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.UserGroupStats;

import gw.api.web.team.summaryrow.TeamSummaryRow;
import gw.api.web.team.summaryrow.TeamSummaryRowFactory;

import org.junit.jupiter.api.Test;

import typekey.TeamStatsRecordType;
import typekey.TeamStatsType;

class PCTeamModelUtilTest {

  @Test
  void submissionsTabShowsWhileEachCategoryStaysWithinTheCutoff() {
    // TeamScreenTabVisibilityRowCountCutoff defaults to 1.
    EntityBundleImpl bundle = new EntityBundleImpl();
    TeamSummaryRow open = row(bundle, TeamStatsRecordType.TC_USER, "OpenSubmissionsByRole", 1);
    TeamSummaryRow fresh = row(bundle, TeamStatsRecordType.TC_USER, "NewSubmissionsByRole", 1);
    // This in-queue activities row holds 5, yet the tab still shows, so it does not count toward
    // the submission categories.
    TeamSummaryRow queue = row(bundle, TeamStatsRecordType.TC_INQUEUE, "OpenActivities", 5);

    assertTrue(PCTeamModelUtil.canViewSubmissions(new TeamSummaryRow[]{open, fresh, queue}));
    // The open-submissions category now appears twice, for a total of 2, which is above the cutoff
    // of 1.
    assertFalse(PCTeamModelUtil.canViewSubmissions(new TeamSummaryRow[]{open, fresh, open}));
  }

  /**
   * The count argument names the stats field to set, such as OpenSubmissionsByRole.
   */
  private static TeamSummaryRow row(EntityBundleImpl bundle, TeamStatsRecordType recordType, String count, int value) {
    UserGroupStats stats = new UserGroupStats(bundle);
    stats.setFieldValue("RecordType", recordType);
    stats.setFieldValue(count, value);
    return TeamSummaryRowFactory.create(stats, TeamStatsType.TC_BYROLE);
  }
}
