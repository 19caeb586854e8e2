/*
 * Runs each collector twice over the same job query: once over job user-role assignments and once
 * over activities on those jobs, both grouped by assigned group, user and queue. The two passes
 * share collectUsing and differ only in the populator, which routes a count to populateByRoleStats
 * or to populateByActivityStats. getJobQuery is called once per pass, so each pass builds its own
 * query.
 */
package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.pc.system.statistics.TeamStatsMap;

import entity.Job;
import entity.KeyableBean;
import entity.UserGroupStats;

import gw.api.database.IQueryResult;
import gw.api.database.Query;
import gw.api.database.QueryRow;

public abstract class AbstractDualTeamStatsCollector extends AbstractTeamStatsCollector {

  /**
   * These adapters let a single collectUsing implementation feed either the by-role counter or the
   * by-activity counter.
   */
  private StatisticsPopulator byRolePopulator = new StatisticsPopulator() {
    @Override
    public void populate(UserGroupStats stats, int count) {
      populateByRoleStats(stats, count);
    }
  };

  private StatisticsPopulator byActivityPopulator = new StatisticsPopulator() {
    @Override
    public void populate(UserGroupStats stats, int count) {
      populateByActivityStats(stats, count);
    }
  };

  protected abstract Query<Job> getJobQuery();

  protected abstract void populateByRoleStats(UserGroupStats stats, int count);

  protected abstract void populateByActivityStats(UserGroupStats stats, int count);

  @Override
  public void collect(TeamStatsMap statsMap, TeamStatsCollectorCounts counts) {
    collectUsing(statsMap, counts, createUserRoleAssignmentQueryProcessor(getJobQuery()), byRolePopulator);
    collectUsing(statsMap, counts, createActivityAssignmentQueryProcessor(getJobQuery()), byActivityPopulator);
  }

  protected abstract void collectUsing(TeamStatsMap statsMap, TeamStatsCollectorCounts counts, IQueryResult<KeyableBean, QueryRow> assignments, StatisticsPopulator populator);

  interface StatisticsPopulator {

    void populate(UserGroupStats stats, int count);
  }
}
