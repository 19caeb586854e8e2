/*
 * Recomputes team statistics: runs every collector over a fresh stats map built at the current
 * time, rolls the results up to root groups, removes stored UserGroupStats beans and marks the
 * statistics cache out of date.
 */
package com.elnovio.pc.system.statistics;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.statistics.collectors.TeamStatsCollector;
import com.elnovio.pc.system.statistics.collectors.TeamStatsCollectorCounts;
import com.elnovio.pc.system.statistics.collectors.TeamStatsCollectorFactory;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.exception.ServiceException;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.transaction.ActiveUserTransaction;

import entity.UserGroupStats;

import gw.api.domain.statistics.StatsWindowUtil;
import gw.entity.IEntityType;

import java.util.Date;
import java.util.List;

public class PCTeamStatsCalculator
{
  public void calculate(final TeamStatsCollectorCounts counts) throws ServiceException
  {
    // Runs inside the caller's open session if there is one, otherwise in a new transaction;
    // transaction failures come back wrapped as ServiceException.
    try
    {
      // if there's already an open bundle, use that, otherwise start a new one
      if(ServerDependencies.getTransactionManager().isSessionOpen())
      {
        recalculate(counts);
      }
      else
      {
        ServerDependencies.getTransactionManager().execute(new ActiveUserTransaction()
        {
          public void run() throws Exception
          {
            recalculate(counts);
          }
        });
      }
    }
    catch (TransactionException e)
    {
      throw new ServiceException(e);
    }
  }
  
  private void recalculate(TeamStatsCollectorCounts counts)
  {
    // Use "now" as a base
    Date calculateDate = PLDependencies.getSystemClock().getDateTime();

    // All dates derive from one calculateDate, so every collector's cutoff window is measured from
    // the same instant.
    TeamStatsMap statsMap = TeamStatsMap.newTeamStatsMapToWriteToDB(calculateDate);
    List<TeamStatsCollector> collectors =
        TeamStatsCollectorFactory.createListOfAllCollectors(
            StatsWindowUtil.getCutoffDate(calculateDate, 1),
            StatsWindowUtil.getCutoffDateForActivities(calculateDate),
            StatsWindowUtil.getCutoffDateForSubmissions(calculateDate),
            StatsWindowUtil.getCutoffDateForRenewals(calculateDate),
            StatsWindowUtil.getCutoffDateForOtherWorkOrders(calculateDate));

    // collect stats from every collector
    for(TeamStatsCollector collector: collectors)
    {
      // Collectors all write into the same map and share the counts object; aggregate must follow
      // only once every collector has run, so root groups include all contributions.
      collector.collect(statsMap, counts);
    }
    
    // aggregate into root groups
    statsMap.aggregate();

    // Every UserGroupStats bean is removed, and then the statistics cache is marked out of date.
    DatabaseDependencies.getDatabase().deleteAllBeans(new IEntityType[] {UserGroupStats.TYPE.get()});

    PCDependencies.getStatisticsCache().invalidateCache();
  }
}
