/*
 * Counts open renewal jobs against their assigned group, once through role assignments and once
 * through activities, using the populator the parent supplies for each pass.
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
 * Query jobs to count active groups for renewals.
 */
public class OpenRenewalsTeamStatsCollector extends AbstractDualTeamStatsCollector {

  @Override
  protected Query<Job> getJobQuery() {
    return TeamJobFinder.openRenewals();    
  }
  
  @Override
  protected void populateByRoleStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incOpenRenewalsByRole(count);
  }

  @Override
  protected void populateByActivityStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incOpenRenewalsByActivity(count);
  }

  @Override
  protected void collectUsing(TeamStatsMap statsMap, TeamStatsCollectorCounts counts, IQueryResult<KeyableBean, QueryRow> assignments, StatisticsPopulator populator) {
    // Update the population of each group having jobs.
    for (QueryRow assignment : assignments) {
      Key groupId = assignment.getColumn(0);
      Key userId = assignment.getColumn(1);
      Key queue = assignment.getColumn(2);
      // count is fixed at 1, so every row adds one and the total column is not read.
      int count = 1;
      
      // Update the counts
      counts.incAssignments(count);
      // Assignment and operation counts rise for every row, including rows that are later marked
      // as failures.
      counts.incOperations(count);
      
      // Populate our count
      if (userId != null && groupId != null) {
        // Both branches need a group. A row assigned to a queue goes to the misassigned stats, not
        // the in-queue stats. Example: group G, no user and queue Q adds 1 to G's misassigned
        // stats through the populator.
        populator.populate(statsMap.getUserStats(groupId, userId), count);
      } else if (queue != null && groupId != null) {  
        populator.populate(statsMap.getMisassignedStats(groupId), count);        
      } else {
        // Reached when the group is missing, or when there is a group but neither a user nor a
        // queue.
        PCLoggerCategory.STATISTICS_BATCH_PROCESS.error(String.format("Found %d renewals with no group/user to attach to.", count));
        counts.incFailures(count);
      }
    }
  }
  
}
