/*
 * Reuses the open submissions collector but replaces its job query. The new query selects
 * submissions that were bound and closed on or after the cutoff date. Each count goes to the bound
 * submission counters, which are kept separately by role and by activity.
 */
package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.pc.system.internal.InternalMethods;

import entity.Job;
import entity.UserGroupStats;

import gw.api.database.Query;

import java.util.Date;

public class RecentlyBoundSubmissionsTeamStatsCalculator
    extends OpenSubmissionsTeamStatsCollector {

  private Date cutoffDate;

  protected RecentlyBoundSubmissionsTeamStatsCalculator(final Date cutoffDate) {
    this.cutoffDate = cutoffDate;
  }

  @Override
  protected Query<Job> getJobQuery() {
    return TeamJobFinder.submissionsBoundAsOf(cutoffDate);
  }

  @Override
  protected void populateByRoleStats(UserGroupStats stats, int total) {
    InternalMethods.asUserGroupStatsInternal(stats).incBoundSubmissionsByRole(total);
  }

  @Override
  protected void populateByActivityStats(UserGroupStats stats, int total) {
    InternalMethods.asUserGroupStatsInternal(stats).incBoundSubmissionsByActivity(total);
  }
}
