/*
 * Batch work queue that prepares impact testing periods. It selects the periods to prepare through
 * the impact testing prep query, and the impact testing plugin decides whether each one is
 * included. An included item moves to the processing state. Then the plugin creates a baseline
 * period and a test period, and finally quotes the baseline, committing after each step. A failure
 * at any step records its own result code and a truncated message, marks the item processed and
 * stops. Any other exception records an unexpected failure on a freshly loaded copy of the period.
 */
package com.elnovio.pc.domain.rating.impact;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ImpactTestingPolicyPeriod;
import entity.PolicyPeriod;
import entity.StandardWorkItem;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.rating.impact.ImpactTestingUtil;
import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Bundle;
import gw.plugin.Plugins;
import gw.plugin.rateflow.IImpactTestingPlugin;

import java.util.Iterator;

import typekey.BatchProcessType;
import typekey.ImpactTestingJobProgress;
import typekey.ImpactTestingPrepResult;
import typekey.PolicyPeriodStatus;

public class ImpactTestingTestPrepWorkQueue extends PCBulkInsertWorkQueueBase<ImpactTestingPolicyPeriod> {
    public static final int CHUNK_SIZE = 2000;
    /**
     * Upper bound on the stored error message length; longer messages keep only their first 1333
     * characters.
     */
    private static final int MAX_ERROR_SIZE = 1333;

    public ImpactTestingTestPrepWorkQueue() {
        super(BatchProcessType.TC_IMPACTTESTINGTESTPREP.get(), StandardWorkItem.TYPE.get(), ImpactTestingPolicyPeriod.TYPE.get());
    }

    @Override
    public void processWorkItem(StandardWorkItem standardWorkItem) throws Exception {
        PCLoggerCategory.RATEFLOW.info("Processing work item " + standardWorkItem.getDisplayName());
        try{
            ImpactTestingPolicyPeriod iaPeriod = getPeriod(standardWorkItem);
            // When the plugin excludes the original period, nothing is written and the item's
            // progress stays as it was.
            if (shouldProcessItem(iaPeriod)) {
                // Set the status to processing.
                iaPeriod.setTestPrepProgress(ImpactTestingJobProgress.TC_PROCESSING);
                // The processing state is committed before any plugin call runs, so it is stored
                // even if a later step fails.
                iaPeriod.getBundle().commit();

                // Create the base and test period.
                PolicyPeriod original = iaPeriod.getOriginalPeriod();
                IImpactTestingPlugin iaPlugin = Plugins.get(IImpactTestingPlugin.class);
                PolicyPeriod baselinePeriod;
                try {
                    baselinePeriod = iaPlugin.createBaselinePeriod(original);
                    // A null result is turned into an exception so it takes the same failure path
                    // as a thrown error.
                    if (baselinePeriod == null) {
                        throw new IllegalStateException("No baseline period created");
                    }
                } catch (Exception e) {
                    markAsProcessed(iaPeriod, ImpactTestingPrepResult.TC_BASELINECREATIONFAILED, e.getMessage());
                    PCLoggerCategory.RATEFLOW.error("Creation of base period failed for " + standardWorkItem.getDisplayName());
                    PCLoggerCategory.RATEFLOW.trace(e.getStackTrace().toString(), e);
                    return;
                }

                // The period is refreshed before its baseline link is set, so the write starts
                // from its stored state after the plugin call; the same pattern follows test
                // period creation.
                iaPeriod.refresh();
                iaPeriod.setBaselinePeriod(baselinePeriod);
                iaPeriod.getBundle().commit();

                PolicyPeriod testPeriod;
                try {
                    testPeriod = iaPlugin.createTestPeriod(baselinePeriod, original);
                    if (testPeriod == null) {
                        throw new IllegalStateException("No test period created");
                    }
                } catch (Exception e) {
                    markAsProcessed(iaPeriod, ImpactTestingPrepResult.TC_TESTPERIODCREATIONFAILED, e.getMessage());
                    PCLoggerCategory.RATEFLOW.error("Creation of test period failed for " + standardWorkItem.getDisplayName());
                    PCLoggerCategory.RATEFLOW.trace(e.getStackTrace().toString(), e);
                    return;
                }

                iaPeriod.refresh();
                iaPeriod.setTestPeriod(testPeriod);
                iaPeriod.getBundle().commit();

                // Now quote the base period.
                try {
                    iaPlugin.requestBaselineQuote(baselinePeriod);
                    // The baseline is refreshed after the quote request and its stored status is
                    // read. Any status other than quoted is treated as a quote failure, even if no
                    // exception was thrown.
                    baselinePeriod.refresh();
                    if (baselinePeriod.getStatus() != PolicyPeriodStatus.TC_QUOTED) {
                        throw new IllegalStateException("The quote process for the baseline period failed.");
                    }
                } catch (Exception e) {
                    markAsProcessed(iaPeriod, ImpactTestingPrepResult.TC_BASELINEQUOTEFAILED, e.getMessage());
                    PCLoggerCategory.RATEFLOW.error("Quoting of baseline period failed for " + standardWorkItem.getDisplayName());
                    PCLoggerCategory.RATEFLOW.trace(e.getStackTrace().toString(), e);
                    return;
                }

                // All three steps succeeded, so the item is marked processed with a success result
                // and no error message.
                markAsProcessed(iaPeriod, ImpactTestingPrepResult.TC_SUCCESS, null);
            }
        } catch (Exception e){
            // On an unexpected failure, mark the item as processed with an error result.
            PCLoggerCategory.RATEFLOW.error("Impact testing prep failed for " + standardWorkItem.getDisplayName());
            // The period is loaded again through a new bundle for the failure record, because the
            // copy from the try block is out of scope here.
            markAsProcessed(getPeriod(standardWorkItem), ImpactTestingPrepResult.TC_UNEXPECTEDFAILURE.get(), e.getMessage());
            PCLoggerCategory.RATEFLOW.trace(e.getStackTrace().toString(), e);
        }
    }


    // Marks the item as processed, storing the result and a truncated error message.
    private void markAsProcessed(ImpactTestingPolicyPeriod period, ImpactTestingPrepResult result, String errorMessage) {
        // The period is refreshed first, so progress, result and message are written over its
        // stored state and committed in its own bundle.
        period.refresh();
        period.setTestPrepProgress(ImpactTestingJobProgress.TC_PROCESSED);
        period.setTestPrepResult(result);

        // A null message stays null; for example, a 2000-character message is cut to its first
        // 1333 characters before it is stored.
        if (errorMessage != null && errorMessage.length() > MAX_ERROR_SIZE) {
            errorMessage = errorMessage.substring(0, MAX_ERROR_SIZE);
        }
        period.setTestPrepErrorMessage(errorMessage);
        period.getBundle().commit();
    }

    private ImpactTestingPolicyPeriod getPeriod(StandardWorkItem item) {
        // Each call creates a new bundle, so repeated calls return separate instances of the same
        // period.
        Bundle bundle = new EntityBundleImpl();
        return (ImpactTestingPolicyPeriod) loadBeanFromStandardItem(item, ImpactTestingPolicyPeriod.TYPE.get(), bundle);
    }

    @Override
    public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable throwable) {
        PCLoggerCategory.RATEFLOW.error("", throwable);
    }

    @Override
    public void workItemFailed(StandardWorkItem workItem) {
        PCLoggerCategory.RATEFLOW.info("workItemFailed  for " + workItem.getDisplayName());
    }

    @Override
    protected Iterator<ImpactTestingPolicyPeriod> findTargets(IQueryBuilder query) {
        ImpactTestingUtil.buildPeriodsToPrepQuery(query);
        return ((IQuery) query).select().iterator();
    }

    @Override
    public boolean shouldProcessItem(ImpactTestingPolicyPeriod iaPeriod) {
        PolicyPeriod period = iaPeriod.getOriginalPeriod();
        IImpactTestingPlugin iaPlugin = Plugins.get(IImpactTestingPlugin.class);

        // Inclusion depends only on the plugin's answer for the original period that the impact
        // testing period wraps.
        return iaPlugin.shouldIncludePeriod(period);
    }
}
