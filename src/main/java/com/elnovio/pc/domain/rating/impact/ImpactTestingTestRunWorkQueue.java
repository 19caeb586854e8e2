/*
 * Runs impact-testing quotes as a bulk work queue: findTargets selects the periods to quote, and
 * processWorkItem quotes one period per work item. Each item loads its period into a new bundle.
 * The period's progress is set to PROCESSING and committed, then the impact testing plugin quotes
 * the test period using the test case's alternate rate books. The outcome is recorded through
 * markAsProcessed as success, quote failure or unexpected failure, with a shortened error message.
 * shouldProcessItem lets the plugin skip a period before any state changes.
 */
package com.elnovio.pc.domain.rating.impact;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.ImpactTestingPolicyPeriod;
import entity.ImpactTestingRateBook;
import entity.PolicyPeriod;
import entity.StandardWorkItem;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.rating.impact.ImpactTestingUtil;
import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Bundle;
import gw.plugin.Plugins;
import gw.plugin.rateflow.IImpactTestingPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;

import typekey.BatchProcessType;
import typekey.ImpactTestingJobProgress;
import typekey.ImpactTestingRunResult;
import typekey.PolicyPeriodStatus;

public class ImpactTestingTestRunWorkQueue extends PCBulkInsertWorkQueueBase<ImpactTestingPolicyPeriod> {
  
  public static final int CHUNK_SIZE = 2000;
  /**
   * Longer error messages are cut to their first 1333 characters before they are stored, so a
   * 2000-character message keeps characters 0 to 1332.
   */
  private static final int MAX_ERROR_SIZE = 1333;
  
  public ImpactTestingTestRunWorkQueue () {
    // Batch process type, work item type and the type of bean this queue operates on
    super(BatchProcessType.TC_IMPACTTESTINGTESTRUN.get(), StandardWorkItem.TYPE.get(), ImpactTestingPolicyPeriod.TYPE.get());
  }
  
  @Override
  public void processWorkItem(StandardWorkItem standardWorkItem) throws Exception {
    PCLoggerCategory.RATEFLOW.info("Processing work item " + standardWorkItem.getDisplayName());
    try {
      // getPeriod loads into a new bundle on each call, so every commit in this method covers only
      // this period.
      ImpactTestingPolicyPeriod iaPeriod = getPeriod(standardWorkItem);

      // A skipped item returns without any change, so its progress and result stay as they were.
      if (!shouldProcessItem(iaPeriod)) {
        // Something has changed that makes processing this item unnecessary
        return;
      }
      
      // Set progress to processing and start the run
      iaPeriod.setTestRunProgress(ImpactTestingJobProgress.TC_PROCESSING);
      // The PROCESSING state is committed before the quote starts, so it is stored whatever the
      // quote outcome.
      iaPeriod.getBundle().commit();

      PolicyPeriod testPeriod = iaPeriod.getTestPeriod();
      
      // Now perform the actual quote
      IImpactTestingPlugin iaPlugin = (IImpactTestingPlugin) Plugins.get(IImpactTestingPlugin.class);
      ImpactTestingRateBook[] books = iaPeriod.getTestCase().getRatebooks();
      // A null rate book array becomes an empty list, so the plugin always receives a non-null
      // list before quoting.
      List<ImpactTestingRateBook> alternateRatebooks = books != null ? Arrays.asList(books) : new ArrayList<ImpactTestingRateBook>();
      try {
        iaPlugin.setAlternateRatebooks(alternateRatebooks);
        iaPlugin.requestTestQuote(testPeriod);

        // The reload makes the status written by the quote visible; any status other than QUOTED
        // goes down the same failure path as a thrown exception.
        testPeriod.refresh();
        if (testPeriod.getStatus() != PolicyPeriodStatus.TC_QUOTED) {
          throw new IllegalStateException("Quoting failed");
        }
      } catch (Exception e) {
        PCLoggerCategory.RATEFLOW.error("Quoting of test period failed for " + standardWorkItem.getDisplayName());
        // Quote failures are recorded as TESTPERIODQUOTEFAILED and the method returns, so neither
        // the success result nor the outer catch runs for them.
        markAsProcessed(iaPeriod, ImpactTestingRunResult.TC_TESTPERIODQUOTEFAILED, e.getMessage());
        PCLoggerCategory.RATEFLOW.trace(e.getStackTrace().toString(), e);
        return;
      } finally {
        // Runs on success and on failure, so the alternate rate books set for this item do not
        // stay on the plugin afterwards.
        iaPlugin.setAlternateRatebooks(null);
      }

      // Finally, record a successful job completion
      markAsProcessed(iaPeriod, ImpactTestingRunResult.TC_SUCCESS, null);
      
    } catch (Exception e) {
      // record other exceptions and stop
      PCLoggerCategory.RATEFLOW.info("Processing work item failed for " + standardWorkItem.getDisplayName());
      // iaPeriod is out of scope here, so the period is loaded again into a new bundle to record
      // UNEXPECTEDFAILURE.
      markAsProcessed(getPeriod(standardWorkItem), ImpactTestingRunResult.TC_UNEXPECTEDFAILURE.get(), e.getMessage());
      PCLoggerCategory.RATEFLOW.trace(e.getStackTrace().toString(), e);
    }
  }
  
  /**
   * Identifies the set of periods to be processed.
   */
  @Override
  protected Iterator<ImpactTestingPolicyPeriod> findTargets(IQueryBuilder query) {
    // ImpactTestingUtil adds the conditions to the builder; the cast requires the builder passed
    // in to also be an IQuery.
    ImpactTestingUtil.buildQueryToGetPeriodsToQuote(query);
    return ((IQuery) query).select().iterator();
  }

  @Override
  public boolean shouldProcessItem(ImpactTestingPolicyPeriod iaPeriod) {
    PolicyPeriod period = iaPeriod.getOriginalPeriod();
    IImpactTestingPlugin iaPlugin = (IImpactTestingPlugin) Plugins.get(IImpactTestingPlugin.class);
    return iaPlugin.shouldIncludePeriod(period);
  }

  private ImpactTestingPolicyPeriod getPeriod(StandardWorkItem item) {
    Bundle bundle = new EntityBundleImpl();
    return (ImpactTestingPolicyPeriod) loadBeanFromStandardItem(item, ImpactTestingPolicyPeriod.TYPE.get(), bundle);
  }

  /**
   * The refresh drops any uncommitted edits on the period before PROCESSED, the result and the
   * message are set and committed together; a null message is stored as null.
   */
  private void markAsProcessed(ImpactTestingPolicyPeriod period, ImpactTestingRunResult result, String errorMessage) {
    period.refresh();
    period.setTestRunProgress(ImpactTestingJobProgress.TC_PROCESSED);
    period.setTestRunResult(result);
    if ((errorMessage != null) && (errorMessage.length() > MAX_ERROR_SIZE)) {
      errorMessage = errorMessage.substring(0, MAX_ERROR_SIZE);
    }
    period.setTestRunErrorMessage(errorMessage);
    period.getBundle().commit();   // Same bundle used to refresh, and to load it originally
  }

  @Override
  public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable throwable) {
    // The full stack trace goes to the RATEFLOW log at info level.
    PCLoggerCategory.RATEFLOW.info(ExceptionUtils.getStackTrace(throwable));
  }

  @Override
  public void workItemFailed(StandardWorkItem workItem) {
    // Only logs the failure; it records nothing on the period.
    PCLoggerCategory.RATEFLOW.info("Work item " + workItem.getDisplayName() + " failed.");
  }
}
