package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.pc.system.statistics.TeamStatsMap;

/**
 * Each call adds to the map and the counters, so running a collector twice doubles its figures.
 */
public interface TeamStatsCollector {
  /**
   * Fills the TeamStats Map with the required data.
   */
  void collect(TeamStatsMap statsMap, TeamStatsCollectorCounts counts);
}
