/*
 * Narrows the open other-work-orders collector to jobs from
 * TeamJobFinder.openOtherWorkOrdersCreatedAsOf for a cutoff date. It keeps the parent's row
 * handling but sends counts to the new mid-term-change counters by role and by activity.
 */
package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.pc.system.internal.InternalMethods;

import entity.Job;
import entity.UserGroupStats;

import gw.api.database.Query;

import java.util.Date;

/**
 * Query jobs to count new open other work orders per group.
 */
public class NewOpenOtherWorkOrdersTeamStatsCollector extends OpenOtherWorkOrdersTeamStatsCollector {

  /**
   * Fixed at construction and reused by both query passes.
   */
  private final Date cutoffDate;

  protected NewOpenOtherWorkOrdersTeamStatsCollector(Date cutoffDate) {
    this.cutoffDate = cutoffDate;
  }

  @Override
  protected Query<Job> getJobQuery() {
    return TeamJobFinder.openOtherWorkOrdersCreatedAsOf(cutoffDate);
  }

  @Override
  protected void populateByRoleStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incNewMidTermChangesByRole(count);
  }

  @Override
  protected void populateByActivityStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incNewMidTermChangesByActivity(count);
  }

}
