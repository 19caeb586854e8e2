/*
 * Counts open submission jobs against their assigned group, once through role assignments and once
 * through activities, with the parent's populator choosing which counter each pass increments.
 */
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
 * Query jobs to count active groups for submissions.
 */
public class OpenSubmissionsTeamStatsCollector extends AbstractDualTeamStatsCollector {

  @Override
  protected Query<Job> getJobQuery() {
    return TeamJobFinder.openSubmissions();
  }

  @Override
  protected void populateByRoleStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incOpenSubmissionsByRole(count);
  }

  @Override
  protected void populateByActivityStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incOpenSubmissionsByActivity(count);
  }

  @Override
  protected void collectUsing(TeamStatsMap statsMap, TeamStatsCollectorCounts counts, IQueryResult<KeyableBean, QueryRow> assignments, StatisticsPopulator populator) {
    // Update the population of each group having jobs.
    for (QueryRow assignment : assignments) {
      Key groupId = assignment.getColumn(0);
      Key userId = assignment.getColumn(1);
      Key queue = assignment.getColumn(2);
      // Every row adds exactly one; the total column is not read.
      int count = 1;
      
      // Update the counts
      counts.incAssignments(count);
      // Both counters rise before validation, so failed rows are included in them.
      counts.incOperations(count);
      
      // Validate the groupId was filled in as planned:
      if (groupId == null) {
        PCLoggerCategory.STATISTICS_BATCH_PROCESS.error(String.format("Found %d submissions with no groupId.", count));
        counts.incFailures(count);
        continue;
      }
      
      // Populate our count     
      if (userId != null) {
        // A user wins over a queue. Example: group G with user U and queue Q adds 1 to U's stats
        // within G, not to any queue bucket.
        populator.populate(statsMap.getUserStats(groupId, userId), count);
      } else if (queue != null) {
        // Queue-assigned rows are added to the group's misassigned stats rather than its in-queue
        // stats.
        populator.populate(statsMap.getMisassignedStats(groupId), count);
      } else {
        PCLoggerCategory.STATISTICS_BATCH_PROCESS.error(String.format("Found %d submissions with no group/user to attach to.", count));
        // A row with a group but neither a user nor a queue is logged and counted as a failure.
        counts.incFailures(count);
      }
    }     
  }

}
