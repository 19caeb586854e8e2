package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.statistics.TeamStatsMap;

import entity.Job;
import entity.KeyableBean;
import entity.UserGroupStats;

import gw.api.database.IQueryResult;
import gw.api.database.Query;
import gw.api.database.QueryRow;
import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Key;

/**
 * Query jobs to count open other work orders per group.
 */
public class OpenOtherWorkOrdersTeamStatsCollector extends AbstractDualTeamStatsCollector {

  @Override
  protected Query<Job> getJobQuery() {
    return TeamJobFinder.openOtherWorkOrders();
  }

  @Override
  protected void populateByRoleStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incOpenMidTermChangesByRole(count);
  }

  @Override
  protected void populateByActivityStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incOpenMidTermChangesByActivity(count);
  }

  @Override
  protected void collectUsing(TeamStatsMap statsMap, TeamStatsCollectorCounts counts, IQueryResult<KeyableBean, QueryRow> assignments, StatisticsPopulator populator) {
    // Update the population of each group having jobs.
    for (QueryRow assignment : assignments) {
      Key groupId = assignment.getColumn(0);
      Key userId = assignment.getColumn(1);
      Key queue = assignment.getColumn(2);
      // Every row counts as one, whatever the total column holds, since that column is never read.
      int count = 1;
      
      // Update the counts
      counts.incAssignments(count);
      // Counted before the outcome is known, so a row that fails is also counted here.
      counts.incOperations(count);
      
      // Populate our count
      if (groupId != null && userId != null) {
        // The user takes precedence over the queue when both are set.
        populator.populate(statsMap.getUserStats(groupId, userId), count);
      }
      else if (groupId != null && queue != null) {
        // Queue-only assignments are counted as misassigned stats for the group, not as in-queue
        // stats.
        populator.populate(statsMap.getMisassignedStats(groupId), count);
      }
      else {
        // With no group, or neither a user nor a queue, the row is logged and counted as a failure.
        PCLoggerCategory.STATISTICS_BATCH_PROCESS.error(String.format("Found %d policy changes with no group/user to attach to.", count));
        counts.incFailures(count);
      }
    }
  }

}
