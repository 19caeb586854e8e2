/*
 * Builds the job query filters shared by the team screens by chaining Job restrictors: open jobs,
 * open jobs created on or after a cutoff, and bound jobs closed on or after one.
 */
package gw.api.web.team;

import com.elnovio.pl.system.filters.QueryBasedQueryFilter;

import entity.Job;

import java.util.Date;

/**
 * Job filters shared by the team view filter classes.
 */
class TeamJobFilters {

  static QueryBasedQueryFilter openRecentlyCreated(Date cutoffDate) {
    return Job.restrictors.open().with(Job.restrictors.createdOnOrAfter(cutoffDate)).asFilter();
  }

  static QueryBasedQueryFilter open() {
    return Job.restrictors.open().asFilter();
  }

  static QueryBasedQueryFilter boundAsOf(Date cutoffDate) {
    return Job.restrictors.bound().with(Job.restrictors.closedOnOrAfter(cutoffDate)).asFilter();
  }

}
