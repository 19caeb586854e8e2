/*
 * Runs as a single-phase batch process that computes team statistics into a fresh counts
 * collector. It then reports that collector's failures and operations as the batch's failed and
 * completed counts.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pc.system.statistics.PCTeamStatsCalculator;
import com.elnovio.pc.system.statistics.collectors.TeamStatsCollectorCounts;
import com.elnovio.pl.system.batchprocessing.SinglePhaseBatchProcess;

import typekey.BatchProcessType;

public class TeamScreensProcess extends SinglePhaseBatchProcess
{
  public TeamScreensProcess()
  {
    super( BatchProcessType.TC_TEAMSCREENS );
  }

  protected void doWork()
  {
    PCTeamStatsCalculator calc = new PCTeamStatsCalculator();
    TeamStatsCollectorCounts counts = new TeamStatsCollectorCounts();
    calc.calculate( counts );

    // The counts are read only after calculate returns, so they cover the whole run.
    setOperationsFailed( counts.getFailures() );
    setOperationsCompleted( counts.getOperations() );
  }

}
