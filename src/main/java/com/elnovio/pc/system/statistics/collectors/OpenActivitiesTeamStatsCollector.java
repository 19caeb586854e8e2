/*
 * Counts open activities per assigned group and splits each group's count between its users, its
 * in-queue bucket and its misassigned bucket in the team statistics map.
 */
package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.commons.system.database.CountSQLFunction;
import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.statistics.TeamStatsMap;
import com.elnovio.pl.system.database.impl.QueryProcessorImpl;

import entity.Activity;
import entity.KeyableBean;

import gw.api.database.IQueryResult;
import gw.api.database.QueryRow;
import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Key;

/**
 * Query activities selecting the group, user and count.
 */
public class OpenActivitiesTeamStatsCollector extends AbstractTeamStatsCollector {

  @Override
  public void collect(TeamStatsMap statsMap, TeamStatsCollectorCounts counts) {
    // Create a query-processor listing the user and count by group for active activities.
    QueryProcessorImpl<KeyableBean> queryProcessor = (QueryProcessorImpl<KeyableBean>)PCDependencies.getActivityFinder().findOpenActivities();
    queryProcessor.setChunkingProcessor(CHUNKING_PROCESSOR);
    // Column order matters: the loop reads group, user, queue and count by index 0 to 3.
    IQueryResult<KeyableBean, QueryRow> activities = queryProcessor.select(new QueryColumnBeanPath[] {
      new QueryColumnBeanPath(Activity.ASSIGNEDGROUP_PROP.get()),
      new QueryColumnBeanPath(Activity.ASSIGNEDUSER_PROP.get()),
      new QueryColumnBeanPath(Activity.ASSIGNEDQUEUE_PROP.get()),
      new QueryColumnBeanPath(new CountSQLFunction(Activity.ID_PROP.get()), "total")});

    // Update the population of each group having activities.
    for (QueryRow activity : activities) {
      Key groupId = activity.getColumn(0);
      Key userId = activity.getColumn(1);
      Key queue = activity.getColumn(2);
      int count = activity.getColumn(3);
      
      // Update the counts
      counts.incOperations(count);
      counts.incAssignments(count);
      
      // Validate the groupId was filled in as planned:
      if (groupId == null) {
        PCLoggerCategory.STATISTICS_BATCH_PROCESS.error(String.format("Found: %d open activities with no groupId.", count));
        counts.incFailures(count);
        continue;
      }
      
      // Populate our count
      if (userId != null) {
        statsMap.getUserStats(groupId, userId).incOpenActivities(count);
      } else if (queue != null) {  
        statsMap.getInQueueStats(groupId).incOpenActivities(count);        
      } else {
        statsMap.getMisassignedStats(groupId).incOpenActivities(count);
      }
    }    
  }

}
