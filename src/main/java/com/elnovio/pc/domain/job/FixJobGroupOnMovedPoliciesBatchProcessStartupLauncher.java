/*
 * Startup hook that init registers with PCDependencies. On start it launches the fix-job-group
 * batch process only after a database upgrade. An AlreadyRunningException from that launch is
 * swallowed so startup continues, and stop does nothing.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.Startable;
import com.elnovio.pl.system.exception.AlreadyRunningException;

import gw.api.system.DatabaseDependenciesGateway;

import typekey.BatchProcessType;

public class FixJobGroupOnMovedPoliciesBatchProcessStartupLauncher implements Startable {

  public static void init() {
    PCDependencies.setFixJobGroupOnMovedPoliciesBatchProcessLauncher(new FixJobGroupOnMovedPoliciesBatchProcessStartupLauncher());
  }

  @Override
  public void start() throws Exception {
    try {
      // Both checks must hold, so a database that started empty never triggers the batch, even
      // when it is flagged as upgraded.
      if (DatabaseDependenciesGateway.getDatabase().wasUpgraded() && !DatabaseDependenciesGateway.getDatabase().isStartedFromEmptyDB()) {
        PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_FIXJOBGROUPONMOVEDPOLICIES, null);
      }
    } catch (AlreadyRunningException e) {      
      //do nothing
    }    
  }

  @Override
  public void stop() throws Exception {
    //do nothing
  }
}
