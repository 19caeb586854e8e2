/*
 * Starts, cancels and checks the impact-testing test-prep and test-run batch jobs. A start call
 * first refuses with a DisplayableException if any of the three impact-testing jobs is active. It
 * then deletes every work item of the target queue in one new bundle. In a second new bundle it
 * adds the test case and marks the periods that pass the filter. Finally it starts the batch
 * process and the queue's workers. One-element arrays carry the test case and flags into nested
 * block classes, which BlockRunnableProxy adapts for Transaction.runWithNewBundle.
 */
package gw.rating.impact;

import entity.ImpactTestCaseResult;
import entity.ImpactTestingPolicyPeriod;
import entity.ImpactTestingTestCase;
import entity.StandardWorkItem;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.locale.DisplayKey;
import gw.api.tools.BatchProcess;
import gw.api.util.DisplayableException;
import gw.api.webservice.maintenanceTools.ProcessStatus;
import gw.api.webservice.maintenanceTools.WorkQueueStatus;
import gw.api.webservice.pc.maintenanceTools.PCMaintenanceToolsImpl;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.IBlock;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bundle;
import gw.transaction.Transaction;

import typekey.BatchProcessType;
import typekey.ImpactTestingJobProgress;
import typekey.WorkItemStatusType;

public class ImpactBatchUtil implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  // Adapts a block so it can be run as a Transaction.BlockRunnable
  public static class BlockRunnableProxy extends Object implements Transaction.BlockRunnable, IGosuClassObject {
    static {
      GosuClassPathThing.init();
    }

    public BlockRunnableProxy(IBlock block) {
      this._block = block;
    }

    @Override
    public String toString() {
      return this._block.toString();
    }

    @Override
    public void run(Bundle bundle) {
      // The bundle is wrapped in a one-element array because invokeWithArgs takes the block's
      // arguments as an array, so the block receives the bundle as its only argument.
      this._block.invokeWithArgs(new Bundle[]{bundle});
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }

    final static String TYPE_NAME = "gw.transaction.Transaction.BlockRunnable";
    final IBlock _block;
  }

  /**
   * Body of the test-prep transaction; it reads the test case and both flags through the
   * one-element arrays created in startTestPrepBatchProcess, and writes the bundle copy of the
   * test case back into the shared slot.
   */
  public static class TestPrepBlock extends Procedure1 {
    private final ImpactTestingTestCase[] testCase;

    static {
      GosuClassPathThing.init();
    }

    public TestPrepBlock(ImpactTestingTestCase[] testCaseFlag, final boolean[] reprocessErrorsOnlyFlag, final boolean[] continueFromLastProcessFlag) {
      testCase = testCaseFlag;
      this.reprocessErrorsOnly = reprocessErrorsOnlyFlag;
      this.continueFromLastProcess = continueFromLastProcessFlag;
    }

    @Override
    public final void invoke(Object o) {
      Bundle[] bundle = new Bundle[]{(Bundle) o};
      // The bundle's copy replaces the caller's object in the shared slot, so touch and the period
      // lookup below work on the copy that belongs to this bundle.
      this.testCase[0] = (ImpactTestingTestCase) bundle[0].add(this.testCase[0]);
      ImpactTestingTestCase testcase = this.testCase[0];
      testcase.touch();
      {
        // Each period that PeriodErrorOrProgressFilter accepts goes to PeriodReadyMarker, which
        // adds it to the same bundle; the LazyTypeResolver supplies the element type for the
        // filtered array.
        CoreArrayEnhancement.each((ImpactTestingPolicyPeriod[]) CoreArrayEnhancement.where(testCase[0] == null ? (ImpactTestingPolicyPeriod[]) null : testCase[0].getPeriods(),
                                                                                          new LazyTypeResolver(this::periodType),
                                                                                          new PeriodErrorOrProgressFilter(this.reprocessErrorsOnly,
                                                                                                                          this.continueFromLastProcess)),
														   new PeriodReadyMarker(bundle));
      }
    }

    /**
     * Shared with startTestPrepBatchProcess and passed on to the filter; only element 0 is read.
     */
    private final boolean[] reprocessErrorsOnly;

    private final boolean[] continueFromLastProcess;

    /**
     * Marks one period ready for test prep: it adds the period to the shared bundle, refreshes the
     * bundle copy, and only then calls markReadyForTestPrep on that copy.
     */
    public class PeriodReadyMarker extends Procedure1 {
      private final Bundle[] bundle;

      public PeriodReadyMarker(Bundle[] bundleFlag) {
        this.bundle = bundleFlag;
      }

      @Override
      public final void invoke(Object o) {
        ImpactTestingPolicyPeriod period = (ImpactTestingPolicyPeriod) o;
        period = (ImpactTestingPolicyPeriod) this.bundle[0].add(period);
        period.refresh();
        ImpactTestingPolicyPeriodEnhancement.markReadyForTestPrep(period);
      }
    }

    /**
     * Keeps a period unless a set flag excludes it. With both flags set, a period that has an
     * error message and PROCESSED progress is dropped, one with no message is dropped, and one
     * with a message and other progress is kept. With both flags clear, every period is kept.
     */
    public class PeriodErrorOrProgressFilter extends Function1 {
      private final boolean[] reprocessErrorsOnly;

      private final boolean[] continueFromLastProcess;

      public PeriodErrorOrProgressFilter(boolean[] reprocessErrorsOnlyFlag, boolean[] continueFromLastProcessFlag) {
        this.reprocessErrorsOnly = reprocessErrorsOnlyFlag;
        this.continueFromLastProcess = continueFromLastProcessFlag;
      }

      @Override
      public final Object invoke(Object o) {
        ImpactTestingPolicyPeriod period = (ImpactTestingPolicyPeriod) o;
        boolean shouldInclude = true;
        {
          if (this.reprocessErrorsOnly[0]) {
            // When only errors are reprocessed, a period stays only if its test-prep error message
            // is non-null; a null period counts as having no message and is dropped.
            shouldInclude = !((period == null ? (java.lang.String) null : period.getTestPrepErrorMessage()) == null);
          }
        }
        if (shouldInclude) {
          {
            if (this.continueFromLastProcess[0]) {
              // When continuing, periods whose test-prep progress is PROCESSED are skipped; null
              // progress fails the equals test and so is kept.
              shouldInclude = !ImpactTestingJobProgress.TC_PROCESSED.equals(period == null ? (ImpactTestingJobProgress) null : period.getTestPrepProgress());
            }
          }
        }
        return shouldInclude;
      }
    }

    private IType periodType() {
      return TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_");
    }
  }

  /**
   * The order is guard, clear the prep queue, refresh the test case, mark the periods in a new
   * bundle, then start the job; the job starts only after the marking transaction returns.
   */
  public static void startTestPrepBatchProcess(ImpactTestingTestCase testCase, boolean reprocessErrorsOnlyFlag, boolean continueFromLastProcessFlag) {
    // Single-element holders shared with the transaction block
    final ImpactTestingTestCase[] testCase_Ref = new ImpactTestingTestCase[1];
    final boolean[] reprocessErrorsOnly = new boolean[1];
    final boolean[] continueFromLastProcess = new boolean[1];
    testCase_Ref[0] = testCase;
    reprocessErrorsOnly[0] = reprocessErrorsOnlyFlag;
    continueFromLastProcess[0] = continueFromLastProcessFlag;
    {
      // jobBeingProcessed is evaluated a second time for the message, and the result may be null
      // by then, which is why the display name lookup is null-guarded.
      if (jobBeingProcessed() != (BatchProcessType) null) {
        BatchProcessType runningJob = jobBeingProcessed();
        throw new DisplayableException(DisplayKey.get("Web.Rating.ImpactTesting.BatchJobAlreadyRunning", runningJob == null ? (java.lang.String) null : runningJob.getDisplayName()));
      }
    }
    clearQueue(BatchProcessType.TC_IMPACTTESTINGTESTPREP);
    // refresh is called on the caller's test case before TestPrepBlock adds it to the new bundle.
    testCase_Ref[0].refresh();
    Transaction.runWithNewBundle(new BlockRunnableProxy(new TestPrepBlock(testCase_Ref, reprocessErrorsOnly, continueFromLastProcess)));
    ImpactBatchUtil.startBatchJob(BatchProcessType.TC_IMPACTTESTINGTESTPREP);
  }

  /**
   * Requests termination of the prep batch process and stops that queue's workers.
   */
  static public void cancelTestPrepBatchProcess() {
    ImpactBatchUtil.cancelBatchJob(BatchProcessType.TC_IMPACTTESTINGTESTPREP);
  }

  /**
   * True only when the prep queue has checked-out or available items and at least one active
   * worker.
   */
  static public boolean isTestPrepJobBeingProcessed() {
    return ImpactBatchUtil.isJobBeingProcessed(BatchProcessType.TC_IMPACTTESTINGTESTPREP);
  }

  /**
   * Follows the same sequence as startTestPrepBatchProcess but has no errors-only option;
   * TestRunBlock also clears the test case's result before marking periods.
   */
  public static void startTestRunBatchProcess(ImpactTestingTestCase testCase, boolean continueFromLastProcessFlag) {
    // Single-element holders shared with the transaction block
    final ImpactTestingTestCase[] testCase_Ref = new ImpactTestingTestCase[1];
    final boolean[] continueFromLastProcess = new boolean[1];
    testCase_Ref[0] = testCase;
    continueFromLastProcess[0] = continueFromLastProcessFlag;
    {
      if (jobBeingProcessed() != (BatchProcessType) null) {
        BatchProcessType runningJob = jobBeingProcessed();
        throw new DisplayableException(DisplayKey.get("Web.Rating.ImpactTesting.BatchJobAlreadyRunning", runningJob == null ? (java.lang.String) null : runningJob.getDisplayName()));
      }
    }
    clearQueue(BatchProcessType.TC_IMPACTTESTINGTESTRUN);
    testCase_Ref[0].refresh();
    Transaction.runWithNewBundle(new BlockRunnableProxy(new TestRunBlock(testCase_Ref, continueFromLastProcess)));
    ImpactBatchUtil.startBatchJob(BatchProcessType.TC_IMPACTTESTINGTESTRUN);
  }

  /**
   * Body of the test-run transaction; it shares the test-case slot and the continue flag with
   * startTestRunBatchProcess and puts the bundle copy of the test case back into that slot.
   */
  public static class TestRunBlock extends Procedure1 {
    private final ImpactTestingTestCase[] testCase;

    static {
      GosuClassPathThing.init();
    }

    public TestRunBlock(ImpactTestingTestCase[] testCaseFlag, final boolean[] continueFromLastProcessFlag) {
      testCase = testCaseFlag;
      this.continueFromLastProcess = continueFromLastProcessFlag;
    }

    @Override
    public final void invoke(Object o) {
      Bundle[] bundle = new Bundle[]{(Bundle) o};
      this.testCase[0] = (ImpactTestingTestCase) bundle[0].add(this.testCase[0]);
      ImpactTestingTestCase testcase = this.testCase[0];
      testcase.touch();
      // Any earlier result is cleared on the bundle copy, so the new run starts without one.
      this.testCase[0].setResult((ImpactTestCaseResult) null);
      {
        CoreArrayEnhancement.each((ImpactTestingPolicyPeriod[]) CoreArrayEnhancement.where(testCase[0] == null ? (ImpactTestingPolicyPeriod[]) null : testCase[0].getPeriods(),
                                                                                          new LazyTypeResolver(this::periodType),
                                                                                          new PeriodProgressFilter(this.continueFromLastProcess)),
														   new PeriodRunMarker(bundle));
      }
    }

    private final boolean[] continueFromLastProcess;

    /**
     * Adds each selected period to the shared bundle, refreshes that copy and marks it ready for
     * test run.
     */
    public class PeriodRunMarker extends Procedure1 {
      private final Bundle[] bundle;

      public PeriodRunMarker(Bundle[] bundleFlag) {
        this.bundle = bundleFlag;
      }

      @Override
      public final void invoke(Object o) {
        ImpactTestingPolicyPeriod period = (ImpactTestingPolicyPeriod) o;
        period = (ImpactTestingPolicyPeriod) this.bundle[0].add(period);
        period.refresh();
        ImpactTestingPolicyPeriodEnhancement.markReadyForTestRun(period);
      }
    }

    /**
     * Keeps every period unless continuing. When continuing, a period whose test-run progress is
     * PROCESSED is dropped, while one with any other or null progress is kept.
     */
    public class PeriodProgressFilter extends Function1 {
      private final boolean[] continueFromLastProcess;

      public PeriodProgressFilter(boolean[] continueFromLastProcessFlag) {
        this.continueFromLastProcess = continueFromLastProcessFlag;
      }

      @Override
      public final Object invoke(Object o) {
        ImpactTestingPolicyPeriod period = (ImpactTestingPolicyPeriod) o;
        boolean shouldInclude = true;
        {
          if (this.continueFromLastProcess[0]) {
            shouldInclude = !ImpactTestingJobProgress.TC_PROCESSED.equals(period == null ? (ImpactTestingJobProgress) null : period.getTestRunProgress());
          }
        }
        return shouldInclude;
      }
    }

    private IType periodType() {
      return TypeSystem.getByFullName("entity.ImpactTestingPolicyPeriod", "_default_");
    }
  }

  public static void cancelTestRunBatchProcess() {
    ImpactBatchUtil.cancelBatchJob(BatchProcessType.TC_IMPACTTESTINGTESTRUN);
  }

  static public boolean isTestRunJobBeingProcessed() {
    return ImpactBatchUtil.isJobBeingProcessed(BatchProcessType.TC_IMPACTTESTINGTESTRUN);
  }

  /**
   * The BatchProcess is started before the queue's workers, both addressed by the type's code; a
   * null type passes a null code to the worker call.
   */
  static public void startBatchJob(BatchProcessType batchProcess) {
    BatchProcess batch = new BatchProcess(batchProcess);
    batch.start();
    PCMaintenanceToolsImpl tools = new PCMaintenanceToolsImpl();
    tools.startWorkQueueWorkers(batchProcess == null ? (java.lang.String) null : batchProcess.getCode());
  }

  /**
   * Mirrors startBatchJob: it first requests termination, then stops the workers for the same
   * code.
   */
  static public void cancelBatchJob(BatchProcessType batchProcess) {
    BatchProcess batch = new BatchProcess(batchProcess);
    batch.requestTermination();
    PCMaintenanceToolsImpl tools = new PCMaintenanceToolsImpl();
    tools.stopWorkQueueWorkers(batchProcess == null ? (java.lang.String) null : batchProcess.getCode());
  }

  /**
   * Both conditions must hold. For example, 5 available items with 0 active workers gives false,
   * and 2 workers with 0 such items also gives false.
   */
  static public boolean isJobBeingProcessed(BatchProcessType batchProcess) {
    boolean hasActiveWorkItems = ImpactBatchUtil.countOfActiveWorkItems(batchProcess) > 0;
    WorkQueueStatus workItemStatus = ImpactBatchUtil.queueStatus(batchProcess);
    return hasActiveWorkItems && workItemStatus.getNumActiveWorkers() > 0;
  }

  /**
   * Checks prep, then run, then export, and stops at the first active job. Because of that order,
   * prep wins if several are active; null means none is active.
   */
  static public BatchProcessType jobBeingProcessed() {
    BatchProcessType p = null;
    {
      p = (ImpactBatchUtil.isJobBeingProcessed(BatchProcessType.TC_IMPACTTESTINGTESTPREP) ? BatchProcessType.TC_IMPACTTESTINGTESTPREP : null);
      p = p == (BatchProcessType) null ? (ImpactBatchUtil.isJobBeingProcessed(BatchProcessType.TC_IMPACTTESTINGTESTRUN) ? BatchProcessType.TC_IMPACTTESTINGTESTRUN : null) : p;
      p = p == (BatchProcessType) null ? (ImpactBatchUtil.isJobBeingProcessed(BatchProcessType.TC_IMPACTTESTINGEXPORT) ? BatchProcessType.TC_IMPACTTESTINGEXPORT : null) : p;
    }
    return p;
  }

  /**
   * Counts StandardWorkItem rows of this queue type whose status is checked-out or available;
   * items in any other status are not counted.
   */
  static public int countOfActiveWorkItems(BatchProcessType batchType) {
    Query activeWorkItemsQuery = GWQueryCoreEnhancement.make(new LazyTypeResolver(ImpactBatchUtil::workItemType), TypeSystem.getByFullName("entity.StandardWorkItem", "_default_"));
		GWISimpleQueryBuilderCoreEnhancement.compare(activeWorkItemsQuery, new PropertyReference(TypeSystem.getByFullName("entity.StandardWorkItem", "_default_"), "QueueType"), Relop.Equals, batchType);
		GWISimpleQueryBuilderCoreEnhancement.compareIn(activeWorkItemsQuery, new PropertyReference(TypeSystem.getByFullName("entity.StandardWorkItem", "_default_"), "Status"), new WorkItemStatusType[]{WorkItemStatusType.TC_CHECKEDOUT, WorkItemStatusType.TC_AVAILABLE});
    return activeWorkItemsQuery.select().getCount();
  }

  static private IType workItemType() {
    return TypeSystem.getByFullName("entity.StandardWorkItem", "_default_");
  }

  /**
   * Looks up the work queue status by the type's code.
   */
  static public WorkQueueStatus queueStatus(BatchProcessType batchProcessName) {
    PCMaintenanceToolsImpl tools = new PCMaintenanceToolsImpl();
    return tools.getWorkQueueStatus(batchProcessName == null ? (java.lang.String) null : batchProcessName.getCode());
  }

  /**
   * Looks up the batch process status by the type's code.
   */
  static public ProcessStatus batchProcessStatus(BatchProcessType batchProcess) {
    PCMaintenanceToolsImpl tools = new PCMaintenanceToolsImpl();
    return tools.batchProcessStatusByName(batchProcess == null ? (java.lang.String) null : batchProcess.getCode());
  }

  /**
   * The type goes through a one-element array into ClearQueueBlock, which runs in its own new
   * bundle, with "su" passed as the second argument to runWithNewBundle.
   */
  public static void clearQueue(BatchProcessType type) {
    final BatchProcessType[] type_Ref = new BatchProcessType[1];
    type_Ref[0] = type;
    Transaction.runWithNewBundle(new BlockRunnableProxy(new ClearQueueBlock(type_Ref)), "su");
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Deletes every StandardWorkItem of the given queue type whatever its status, unlike
   * countOfActiveWorkItems, which counts only checked-out and available items.
   */
  public static class ClearQueueBlock extends Procedure1 {
    private final BatchProcessType[] type;

    static {
      GosuClassPathThing.init();
    }

    public ClearQueueBlock(BatchProcessType[] typeFlag) {
      type = typeFlag;
    }

    @Override
    public final void invoke(Object o) {
      Bundle[] su_bundle = new Bundle[]{(Bundle) o};
      Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::workItemType), TypeSystem.getByFullName("entity.StandardWorkItem", "_default_"));
			GWISimpleQueryBuilderCoreEnhancement.compare(query, new PropertyReference(TypeSystem.getByFullName("entity.StandardWorkItem", "_default_"), "QueueType"), Relop.Equals, type[0]);
			CoreIterableEnhancement.each(query.select(), new DeleteWorkItem(su_bundle));
    }

    /**
     * Deletes each selected work item through the bundle shared with ClearQueueBlock.
     */
    public class DeleteWorkItem extends Procedure1 {
      private final Bundle[] bundle;

      public DeleteWorkItem(Bundle[] bundleFlag) {
        this.bundle = bundleFlag;
      }

      @Override
      public final void invoke(Object o) {
        StandardWorkItem s = (StandardWorkItem) o;
        this.bundle[0].delete(s);
      }
    }

    private IType workItemType() {
      return TypeSystem.getByFullName("entity.StandardWorkItem", "_default_");
    }
  }
}
