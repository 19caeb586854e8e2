/*
 * Fills two tables keyed by batch process type code in the constructor, one of batch process
 * creators and one of work queue creators, and init installs a factory built that way as the
 * platform's batch process factory. createBatchProcess reads the batch process table first, then
 * falls back to building the type's work queue and asking that queue for its batch process.
 * createWorkQueue reads only the queue table. Both tables are written only during construction and
 * only read afterwards.
 */
package com.elnovio.pc.system.batchprocessing;

import com.elnovio.pc.domain.activity.RetireActivityWorkQueue;
import com.elnovio.pc.domain.archive.ArchivePolicyTermWorkQueue;
import com.elnovio.pc.domain.archive.RestorePolicyTermWorkQueue;
import com.elnovio.pc.domain.bizrules.CreateUnmappedUWRulesWorkQueue;
import com.elnovio.pc.domain.contact.AccountHolderCountWorkQueue;
import com.elnovio.pc.domain.form.FormTextDataDeleteBatchProcess;
import com.elnovio.pc.domain.geodata.geocode.PCGeocodeWorkQueue;
import com.elnovio.pc.domain.job.AuditTaskMonitorWorkQueue;
import com.elnovio.pc.domain.job.FixJobGroupOnMovedPoliciesBatchProcess;
import com.elnovio.pc.domain.job.JobExpirationWorkQueue;
import com.elnovio.pc.domain.job.OverduePremiumReportWorkQueue;
import com.elnovio.pc.domain.job.PolicyRenewalStartWorkQueue;
import com.elnovio.pc.domain.job.TeamScreensProcess;
import com.elnovio.pc.domain.personaldata.PurgeOldPurgedRootInfoWorkQueue;
import com.elnovio.pc.domain.policy.exception.BoundPolicyExceptionWorkQueue;
import com.elnovio.pc.domain.policy.exception.ClosedPolicyExceptionWorkQueue;
import com.elnovio.pc.domain.policy.exception.OpenPolicyExceptionWorkQueue;
import com.elnovio.pc.domain.policyhold.PolicyHoldJobEvalWorkQueue;
import com.elnovio.pc.domain.productmodel.ProductModelPatternActivationProcess;
import com.elnovio.pc.domain.purge.PurgeOrphanedPolicyPeriodWorkQueue;
import com.elnovio.pc.domain.purge.PurgeTemporaryPolicyPeriodsWorkQueue;
import com.elnovio.pc.domain.purge.PurgeWorkQueue;
import com.elnovio.pc.domain.purge.ResetPurgeStatusAndCheckDatesWorkQueue;
import com.elnovio.pc.domain.purge.WorksheetExtractWorkQueue;
import com.elnovio.pc.domain.purge.WorksheetPurgeWorkQueue;
import com.elnovio.pc.domain.rating.impact.ImpactTestingExportWorkQueue;
import com.elnovio.pc.domain.rating.impact.ImpactTestingTestPrepWorkQueue;
import com.elnovio.pc.domain.rating.impact.ImpactTestingTestRunWorkQueue;
import com.elnovio.pc.domain.reinsurance.RICedingWorkQueue;
import com.elnovio.pc.system.database.datamodel.datadistribution.PCDataDistributionBatchProcess;
import com.elnovio.pl.system.batchprocessing.BatchProcessFactory;
import com.elnovio.pl.system.dependency.PLDependencies;

import gw.contact.CleanupAccountContactRoleWorkQueue;
import gw.processes.BatchProcess;
import gw.processes.BulkInsertWorkQueueBase;
import gw.rating.rtm.RateBookExportResultPurgeWorkQueue;
import gw.rating.rtm.RateBookExportWorkQueue;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import typekey.BatchProcessType;

/**
 * Makes the application's batch processes and work queues, each for its batch process type, and
 * the application's replacements of the platform's data distribution process and geocoding queue.
 * Processes and queues are looked up by type code, so a platform type is matched by its code.
 * Each call makes a new instance. For a work queue type, the batch process is the one its queue
 * hands out to write the work items.
 */
public class PCBatchProcessFactory implements BatchProcessFactory {

  /**
   * Codes of the platform's own batch process types whose process or queue the application
   * replaces.
   */
  static final String DATA_DISTRIBUTION = "DataDistribution";
  /**
   * Looked up by plain string against BatchProcessType.getCode(), so a lookup finds it only when
   * the platform's code is spelled exactly this way.
   */
  static final String GEOCODE = "Geocode";

  /**
   * Each creator receives the arguments array given to createBatchProcess; the lambdas ignore it,
   * while the data distribution creator passes it to its constructor.
   */
  private final Map<String, Function<Object[], BatchProcess>> _batchProcesses = new HashMap<>();
  /**
   * Creators take no arguments and return Object, since the queue classes share no common type
   * here; each get() builds a new queue.
   */
  private final Map<String, Supplier<Object>> _workQueues = new HashMap<>();

  /**
   * Each call registers a new factory in place of the one registered before.
   */
  public static void init() {
    PLDependencies.setBatchProcessFactory(new PCBatchProcessFactory());
  }

  /**
   * HashMap.put replaces, so if the same code were registered twice the later creator would win.
   */
  PCBatchProcessFactory() {
    batchProcess(BatchProcessType.TC_TEAMSCREENS.getCode(), args -> new TeamScreensProcess());
    batchProcess(BatchProcessType.TC_FIXJOBGROUPONMOVEDPOLICIES.getCode(), args -> new FixJobGroupOnMovedPoliciesBatchProcess());
    batchProcess(BatchProcessType.TC_FORMTEXTDATADELETE.getCode(), args -> new FormTextDataDeleteBatchProcess());
    batchProcess(BatchProcessType.TC_PRODUCTMODELPATTERNACTIVATION.getCode(), args -> new ProductModelPatternActivationProcess());
    // The method reference binds to a constructor that takes the Object[] arguments.
    batchProcess(DATA_DISTRIBUTION, PCDataDistributionBatchProcess::new);

    workQueue(BatchProcessType.TC_ACCOUNTHOLDERCOUNT.getCode(), AccountHolderCountWorkQueue::new);
    workQueue(BatchProcessType.TC_ACTIVITYRETIRE.getCode(), RetireActivityWorkQueue::new);
    workQueue(BatchProcessType.TC_ARCHIVEPOLICYTERM.getCode(), ArchivePolicyTermWorkQueue::new);
    workQueue(BatchProcessType.TC_RESTOREPOLICYTERM.getCode(), RestorePolicyTermWorkQueue::new);
    workQueue(BatchProcessType.TC_AUDITTASK.getCode(), AuditTaskMonitorWorkQueue::new);
    workQueue(BatchProcessType.TC_OVERDUEPREMIUMREPORT.getCode(), OverduePremiumReportWorkQueue::new);
    workQueue(BatchProcessType.TC_JOBEXPIRE.getCode(), JobExpirationWorkQueue::new);
    workQueue(BatchProcessType.TC_POLICYRENEWALSTART.getCode(), PolicyRenewalStartWorkQueue::new);
    workQueue(BatchProcessType.TC_BOUNDPOLICYEXCEPTION.getCode(), BoundPolicyExceptionWorkQueue::new);
    workQueue(BatchProcessType.TC_OPENPOLICYEXCEPTION.getCode(), OpenPolicyExceptionWorkQueue::new);
    workQueue(BatchProcessType.TC_CLOSEDPOLICYEXCEPTION.getCode(), ClosedPolicyExceptionWorkQueue::new);
    workQueue(BatchProcessType.TC_CLEANUPACCOUNTCONTACTROLE.getCode(), CleanupAccountContactRoleWorkQueue::new);
    workQueue(BatchProcessType.TC_CLEANUPPURGEDROOTINFO.getCode(), PurgeOldPurgedRootInfoWorkQueue::new);
    workQueue(BatchProcessType.TC_CREATEUNMAPPEDUWRULES.getCode(), CreateUnmappedUWRulesWorkQueue::new);
    workQueue(BatchProcessType.TC_POLICYHOLDJOBEVAL.getCode(), PolicyHoldJobEvalWorkQueue::new);
    workQueue(BatchProcessType.TC_PURGE.getCode(), PurgeWorkQueue::new);
    workQueue(BatchProcessType.TC_PURGEORPHANEDPOLICYPERIOD.getCode(), PurgeOrphanedPolicyPeriodWorkQueue::new);
    workQueue(BatchProcessType.TC_PURGETEMPORARYPOLICYPERIODS.getCode(), PurgeTemporaryPolicyPeriodsWorkQueue::new);
    workQueue(BatchProcessType.TC_RESETPURGESTATUSANDCHECKDATES.getCode(), ResetPurgeStatusAndCheckDatesWorkQueue::new);
    workQueue(BatchProcessType.TC_EXTRACTWORKSHEETS.getCode(), WorksheetExtractWorkQueue::new);
    workQueue(BatchProcessType.TC_PURGEWORKSHEETS.getCode(), WorksheetPurgeWorkQueue::new);
    workQueue(BatchProcessType.TC_IMPACTTESTINGEXPORT.getCode(), ImpactTestingExportWorkQueue::new);
    workQueue(BatchProcessType.TC_IMPACTTESTINGTESTPREP.getCode(), ImpactTestingTestPrepWorkQueue::new);
    workQueue(BatchProcessType.TC_IMPACTTESTINGTESTRUN.getCode(), ImpactTestingTestRunWorkQueue::new);
    workQueue(BatchProcessType.TC_PREMIUMCEDING.getCode(), RICedingWorkQueue::new);
    workQueue(BatchProcessType.TC_RATEBOOKEXPORT.getCode(), RateBookExportWorkQueue::new);
    workQueue(BatchProcessType.TC_PURGERATEBOOKEXPORTRESULT.getCode(), RateBookExportResultPurgeWorkQueue::new);
    // Registered as a work queue, so createBatchProcess reaches Geocode only through the work
    // queue fallback.
    workQueue(GEOCODE, PCGeocodeWorkQueue::new);
  }

  private void batchProcess(String code, Function<Object[], BatchProcess> creator) {
    _batchProcesses.put(code, creator);
  }

  private void workQueue(String code, Supplier<Object> creator) {
    _workQueues.put(code, creator);
  }

  /**
   * Null when the type is neither one of the application's batch processes nor a work queue type
   * whose queue writes its work items through a batch process.
   */
  @Override
  public BatchProcess createBatchProcess(BatchProcessType type, Object[] arguments) {
    // A null type returns null instead of failing on getCode().
    if (type == null) {
      return null;
    }
    // The batch process table takes precedence: for TC_TEAMSCREENS the creator returns a new
    // TeamScreensProcess and the arguments go unused, with no work queue built.
    Function<Object[], BatchProcess> creator = _batchProcesses.get(type.getCode());
    if (creator != null) {
      return creator.apply(arguments);
    }
    // The fallback builds a new queue just to obtain its batch process; a code in neither table
    // gives null here and falls through to null below.
    Object workQueue = createWorkQueue(type);
    if (workQueue instanceof BulkInsertWorkQueueBase) {
      // The arguments array is handed to the queue unchanged.
      return ((BulkInsertWorkQueueBase<?, ?>) workQueue).createBatchProcess(arguments);
    }
    // Reached only when the queue is not a BulkInsertWorkQueueBase, since that check runs first.
    if (workQueue instanceof PurgeTemporaryPolicyPeriodsWorkQueue) {
      return ((PurgeTemporaryPolicyPeriodsWorkQueue) workQueue).createBatchProcess(arguments);
    }
    // A queue of any other class yields no batch process.
    return null;
  }

  /**
   * Null when the type has no work queue of the application's.
   */
  @Override
  public Object createWorkQueue(BatchProcessType type) {
    // A null type returns null before getCode() would be called.
    if (type == null) {
      return null;
    }
    // An unregistered code gives null; a registered one gives a new queue on every call.
    Supplier<Object> creator = _workQueues.get(type.getCode());
    return creator == null ? null : creator.get();
  }
}
