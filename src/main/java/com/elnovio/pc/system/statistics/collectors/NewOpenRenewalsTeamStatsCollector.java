/*
 * Restricts the open-renewals collector to jobs from TeamJobFinder.openRenewalsCreatedAsOf for the
 * cutoff date. It keeps the parent's row handling but adds to the new-renewal counters by role and
 * by activity.
 */
package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.pc.system.internal.InternalMethods;

import entity.Job;
import entity.UserGroupStats;

import gw.api.database.Query;

import java.util.Date;

/**
 * Query jobs to count active groups for renewals.
 */
public class NewOpenRenewalsTeamStatsCollector extends OpenRenewalsTeamStatsCollector {

  /**
   * Read by each call to getJobQuery, once per pass.
   */
  private Date cutoffDate;

  protected NewOpenRenewalsTeamStatsCollector(Date cutoffDate) {
    this.cutoffDate = cutoffDate;
  }

  @Override
  protected Query<Job> getJobQuery() {
    return TeamJobFinder.openRenewalsCreatedAsOf(cutoffDate);
  }

  @Override
  protected void populateByRoleStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incNewRenewalsByRole(count);
  }

  @Override
  protected void populateByActivityStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incNewRenewalsByActivity(count);
  }

}
