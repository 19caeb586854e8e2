/*
 * Reuses the open other-work-order collector but replaces its job query. The new query selects
 * other work orders that were bound and closed on or after the cutoff date. Each count goes to the
 * approved mid-term change counters, which are kept by role and by activity.
 */
package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.pc.system.internal.InternalMethods;

import entity.Job;
import entity.UserGroupStats;

import gw.api.database.Query;

import java.util.Date;

public class RecentlyBoundOtherWorkOrdersTeamStatsCollector
    extends OpenOtherWorkOrdersTeamStatsCollector {

  /**
   * Closing date the bound other work orders must fall on or after; the factory passes its
   * other-work-order date.
   */
  private final Date cutoffDate;

  protected RecentlyBoundOtherWorkOrdersTeamStatsCollector(final Date cutoffDate) {
    this.cutoffDate = cutoffDate;
  }

  @Override
  protected Query<Job> getJobQuery() {
    return TeamJobFinder.otherWorkOrdersBoundAsOf(cutoffDate);
  }

  @Override
  protected void populateByRoleStats(UserGroupStats stats, int total) {
    InternalMethods.asUserGroupStatsInternal(stats).incApprovedMidTermChangesByRole(total);
  }

  @Override
  protected void populateByActivityStats(UserGroupStats stats, int total) {
    InternalMethods.asUserGroupStatsInternal(stats).incApprovedMidTermChangesByActivity(total);
  }
}
