/*
 * Restricts the open-submissions collector to jobs from TeamJobFinder.openSubmissionsCreatedAsOf
 * for the cutoff date. It keeps the parent's row handling but adds to the new-submission counters
 * by role and by activity.
 */
package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.pc.system.internal.InternalMethods;

import entity.Job;
import entity.UserGroupStats;

import gw.api.database.Query;

import java.util.Date;

/**
 * Query jobs to count active groups for submissions.
 */
public class NewOpenSubmissionsTeamStatsCollector extends OpenSubmissionsTeamStatsCollector {
  
  /**
   * Set once in the constructor and read on both passes.
   */
  private final Date cutoffDate;  
  
  protected NewOpenSubmissionsTeamStatsCollector(Date cutoffDate) {
    this.cutoffDate = cutoffDate;
  }

  @Override
  protected Query<Job> getJobQuery() {
    return TeamJobFinder.openSubmissionsCreatedAsOf(cutoffDate);
  }

  @Override
  protected void populateByRoleStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incNewSubmissionsByRole(count);
  }

  @Override
  protected void populateByActivityStats(UserGroupStats stats, int count) {
    InternalMethods.asUserGroupStatsInternal(stats).incNewSubmissionsByActivity(count);
  }
  
}
