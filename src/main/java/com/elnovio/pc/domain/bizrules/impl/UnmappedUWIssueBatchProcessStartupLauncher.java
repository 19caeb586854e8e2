package com.elnovio.pc.domain.bizrules.impl;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.Startable;
import com.elnovio.pl.system.exception.AlreadyRunningException;

import gw.api.system.DatabaseDependenciesGateway;

import typekey.BatchProcessType;

public class UnmappedUWIssueBatchProcessStartupLauncher implements Startable {
    /**
     * Registers this launcher as the dependency responsible for initialization of UWRules for UWIssueTypes
     */
    public static void init() {
        PCDependencies.setUWRulesForUWIssueTypes(new UnmappedUWIssueBatchProcessStartupLauncher());
    }

    /**
     * Starts the batch process responsible for UWRule initialization when the database was upgraded
     * and not started from an empty database.
     */
    @Override
    public void start() throws Exception {

        try {
            // The backfill starts only when the database was upgraded and not started from empty.
            // A freshly created database gets no run.
            if ((DatabaseDependenciesGateway.getDatabase().wasUpgraded()) &&
                    (!DatabaseDependenciesGateway.getDatabase().isStartedFromEmptyDB())) {
                // An AlreadyRunningException is ignored, so a batch that is already in progress
                // does not fail startup.
                PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_CREATEUNMAPPEDUWRULES, null);
            }
        } catch (AlreadyRunningException are) {
            /* ignoring */
        }
    }

    @Override
    public void stop() throws Exception {
        /* no-op */
    }
}
