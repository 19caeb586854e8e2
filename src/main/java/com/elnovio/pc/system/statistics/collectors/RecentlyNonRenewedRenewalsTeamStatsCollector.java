/*
 * Reuses the open renewals collector but replaces its job query. The new query selects locked
 * renewals with non-renewed status that closed on or after the cutoff date. Each count goes to the
 * non-renewed renewal counters, which are kept separately by role and by activity.
 */
package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.pc.system.internal.InternalMethods;

import entity.Job;
import entity.UserGroupStats;

import gw.api.database.Query;

import java.util.Date;

public class RecentlyNonRenewedRenewalsTeamStatsCollector
    extends OpenRenewalsTeamStatsCollector {

  private final Date cutoffDate;

  protected RecentlyNonRenewedRenewalsTeamStatsCollector(final Date cutoffDate) {
    this.cutoffDate = cutoffDate;
  }

  @Override
  protected Query<Job> getJobQuery() {
    return TeamJobFinder.renewalsNonRenewedAsOf(cutoffDate);
  }

  @Override
  protected void populateByRoleStats(UserGroupStats stats, int total) {
    InternalMethods.asUserGroupStatsInternal(stats).incNonRenewedRenewalsByRole(total);
  }

  @Override
  protected void populateByActivityStats(UserGroupStats stats, int total) {
    InternalMethods.asUserGroupStatsInternal(stats).incNonRenewedRenewalsByActivity(total);
  }
}
