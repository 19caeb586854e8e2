/*
 * Batch work queue that re-runs reinsurance ceding for policy periods affected by programs flagged
 * as needing recalculation. findTargets loads the flagged programs and queries the periods that
 * match them. It clears and commits the flags in a separate bundle, then streams the period keys
 * through an iterator that wraps each key in a program-change creator holding the flagged program
 * list. The shared static creator lets each target build its own work item. The worker reads the
 * stored program changes back to pick the responsible user, then asks the ceding plugin to
 * recalculate the period.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.impl.IDChunkingProcessor;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.workqueue.DistributedWorker;
import com.elnovio.pl.system.workqueue.WorkItemCreator;
import com.elnovio.pl.system.workqueue.WorkQueue;
import com.elnovio.pl.system.workqueue.WorkQueueTargetFinder;

import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.ProgramCoverageGroup;
import entity.RICedingProgramChange;
import entity.RICedingWorkItem;
import entity.RIPolicyPeriodCedingWorkItem;
import entity.RIProgram;
import entity.RIProgramChangeCedingWorkItem;
import entity.Reinsurable;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.system.PCLoggerCategory;
import gw.entity.ILinkPropertyInfo;
import gw.pl.logging.LoggerCategory;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.plugin.Plugins;
import gw.plugin.reinsurance.IReinsuranceCedingPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import typekey.BatchProcessType;
import typekey.ContractStatus;
import typekey.PolicyPeriodStatus;
import typekey.PolicyTermArchiveState;
import typekey.RIRecalcReason;

/**
 * The generic parameters tie the creators yielded by the finder to the work item entity type that
 * the super constructor registers for this queue.
 */
public class RICedingWorkQueue extends WorkQueue <RICedingWorkItemCreator, RICedingWorkItem> {
  public RICedingWorkQueue() {
    // The default queue runs under the premium ceding batch type, and the protected constructor
    // lets a subclass reuse the same logic under another batch type.
    this( BatchProcessType.TC_PREMIUMCEDING );
  }

  protected RICedingWorkQueue( BatchProcessType batchProcessType ) {
    super( batchProcessType, RICedingWorkItem.TYPE.get() );
  }

  /**
   * The arguments are ignored, and every call builds a fresh finder whose target list is decided
   * only by the database flags.
   */
  public WorkQueueTargetFinder <RICedingWorkItemCreator> getFinder( Object... args ) {
    return new WorkQueueTargetFinder <RICedingWorkItemCreator>() {
      public Iterator <RICedingWorkItemCreator> findTargets() {
        IReinsuranceCedingPlugin cedingPlugin = Plugins.get( IReinsuranceCedingPlugin.class );

        List<RIProgram> dirtyPrograms = findDirtyPrograms();
        // Returning early when nothing is flagged skips the plugin's validation logging, the
        // period query and the commit that clears the flags.
        if( dirtyPrograms.isEmpty() ) {
          return Collections.emptyIterator();
        }

        cedingPlugin.logErrorForInvalidPrograms(dirtyPrograms);

        IQueryBeanResult<PolicyPeriod> processor = findPoliciesForCedingRecalculation(dirtyPrograms);
        // Puts an ID chunking processor of size 2000 on the query result, which the key iteration
        // at the end of findTargets walks.
        InternalMethods.asIQueryResultInternal( processor )
          .setChunkingProcessor( new IDChunkingProcessor( 2000 ) );
        
        // The count is only requested when debug logging is enabled for batch processing.
        if( PCLoggerCategory.SERVER_BATCHPROCESS.isDebugEnabled() ) {
          PCLoggerCategory.SERVER_BATCHPROCESS.debug("Number of policies up for reinsurance ceding recalculation = " + processor.getCount());
        }

        // The programs are marked clean before the work items for their policies are created
        clearRequiresRecalcBits(dirtyPrograms);

        // Every creator gets the program-change reason, an empty comment and recalculate-all set
        // to true, and all of them share the same flagged program list. Because the flags were
        // already committed, a failure while items are being created leaves those programs clean
        // for the next run.
        return new RIProgramChangeCedingWorkItemIterator( processor.keyIterator(), RIRecalcReason.TC_PROGRAMCHANGE, "", true, dirtyPrograms );
      }

      @Override
      public boolean shouldProcessItem( RICedingWorkItemCreator target ) {
        // Every target is accepted here, since periods are filtered by the query and later per
        // item by the plugin's shouldRecalculateCeding.
        return true;
      }
    };
  }

  public WorkItemCreator <RICedingWorkItemCreator, RICedingWorkItem> getWorkItemCreator() {
    // Hands back the single static creator, so every queue instance creates items the same way.
    return getWorkItemCreatorInstance();
  }

  public DistributedWorker <RICedingWorkItem> createWorker() {
    return new DistributedWorker <RICedingWorkItem>() {
      // The plugin is looked up once per worker instance and reused for every item that worker
      // processes.
      IReinsuranceCedingPlugin cedingPlugin = Plugins.get( IReinsuranceCedingPlugin.class );

      @Override
      public void processWorkItem( RICedingWorkItem item ) throws Exception {
        // Only policy-period items are handled, and any other work item type falls through to the
        // exception below.
        if( item instanceof RIPolicyPeriodCedingWorkItem ) {
          RIPolicyPeriodCedingWorkItem workItem = ( RIPolicyPeriodCedingWorkItem ) item;
          // When the plugin declines the item, it returns normally and counts as processed, not
          // failed.
          if( cedingPlugin.shouldRecalculateCeding( workItem ) ) {
            // Plain period items keep this empty array, so the plugin always receives a non-null
            // program array.
            RIProgram[] changedPrograms = new RIProgram[0];
            if (item instanceof RIProgramChangeCedingWorkItem){
              final RIProgramChangeCedingWorkItem programChangeWorkItem = (RIProgramChangeCedingWorkItem) workItem;
              changedPrograms = RICedingWorkQueue.this.getChangedPrograms( programChangeWorkItem.getChangedPrograms() );
            }
            // The user is chosen from the period and the programs whose change triggered the item.
            User updateUser = cedingPlugin.userResponsibleForProgramChange( workItem.getPolicyPeriod(), changedPrograms );

            // The recalculate-all flag, reason and comment stored on the item are passed through
            // unchanged.
            cedingPlugin.calculateCedingForPeriod( workItem.getPolicyPeriod(), item.isRecalculateAll(), item.getRecalcReason(), item.getCommentText(), updateUser );
          }
          return;
        }
        throw new UnsupportedOperationException( "processWorkItem does not know how to handle " + item );
      }

      @Override
      public void logStackTraceForWorkItem( RICedingWorkItem workItem, Throwable throwable ) {
        // Only the throwable's message is placed in the localized text, so the stack trace itself
        // is not handed to the logger.
        LoggerCategory.PLUGIN.error( new DisplayKey( "Java.Reinsurance.Error.CedingPlugin.CalculateException").localize( workItem, throwable.getMessage() ) );
      }

      /**
      * Log an error for a failed work item.
      * */
      @Override
      public void workItemFailed( RICedingWorkItem workItem ) {
        LoggerCategory.PLUGIN.error( new DisplayKey( "Java.Reinsurance.Error.CedingPlugin.CalculateFailed" ).localize( workItem ) );
      }
    };
  }

  /**
   * Maps each change row to its program, keeping order and length, so an empty change list gives
   * an empty array.
   */
  private RIProgram[] getChangedPrograms( RICedingProgramChange[] programChanges ) {
    final RIProgram[] changedPrograms = new RIProgram[programChanges.length];
    for( int i = 0; i < programChanges.length; i++ ) {
      RICedingProgramChange change = programChanges[i];
      changedPrograms[i] = change.getProgram();
    }
    return changedPrograms;
  }

  /**
   * A stateless instance shared by all queues; it ignores the queue type and lets the target build
   * the item in the given bundle.
   */
  private static WorkItemCreator <RICedingWorkItemCreator, RICedingWorkItem> _workItemCreatorInstance =
  new WorkItemCreator <RICedingWorkItemCreator, RICedingWorkItem>() {
    @Override
    public RICedingWorkItem createWorkItem( RICedingWorkItemCreator target, BatchProcessType queueType, Bundle bundle ) {
      return target.createWorkItem( bundle );
    }
  };

  public static WorkItemCreator <RICedingWorkItemCreator, RICedingWorkItem> getWorkItemCreatorInstance() {
    return _workItemCreatorInstance;
  }

  /**
   * Loads every program whose recalculation flag is set into a list, because the same programs are
   * used by the period query, the flag clearing and every creator.
   */
  private List<RIProgram> findDirtyPrograms() {
    Query<RIProgram> query = Queries.createQuery(RIProgram.TYPE.get());
    query.compare(RIProgram.REQUIRESRECALCULATION_PROP.get(), Relop.Equals, true);
    List<RIProgram> dirtyPrograms = new ArrayList<RIProgram>();
    for (RIProgram program : query.select()) {
      dirtyPrograms.add(program);
    }
    return dirtyPrograms;
  }

  /**
   * Selects periods that are bound, are the most recent model, and sit on an unarchived term, and
   * that have a reinsurable whose coverage group belongs to an active flagged program overlapping
   * the period.
   */
  private IQueryBeanResult<PolicyPeriod> findPoliciesForCedingRecalculation(List<RIProgram> dirtyPrograms) {
    Query<PolicyPeriod> query = Queries.createQuery(PolicyPeriod.TYPE.get());
    // Distinct is needed because a period with several matching reinsurables or programs would
    // otherwise come back once per match.
    query.withDistinct(true);

    // Program in Coverage Group with Reinsurables on the Policy Period
    Table<PolicyPeriod> reinsurableTable = query.join((ILinkPropertyInfo) Reinsurable.BRANCHID_DYNPROP.get(Reinsurable.TYPE.get()));
    // Keeps reinsurables whose coverage group appears among the group types of a program coverage
    // group row, and then joins that row to its program.
    Table<PolicyPeriod> programCoverageTable = reinsurableTable.subselect(Reinsurable.COVERAGEGROUP_PROP.get(), InOperation.CompareIn,
        ProgramCoverageGroup.GROUPTYPE_PROP.get());
    Table<PolicyPeriod> programTable = programCoverageTable.join((ILinkPropertyInfo) ProgramCoverageGroup.PROGRAM_PROP.get());
    programTable.compareIn(RIProgram.ID_PROP.get(), dirtyPrograms);

    programTable.compare(RIProgram.STATUS_PROP.get(), Relop.Equals, ContractStatus.TC_ACTIVE);

    // The program must start strictly before the period ends and its ceding recalculation
    // expiration must fall strictly after the period starts. For example, a program effective
    // mid-term matches, but one effective exactly on the period end date does not.
    programTable.compare( RIProgram.EFFECTIVEDATE_DYNPROP.get(RIProgram.TYPE.get()), Relop.LessThan, query.getColumnRef(PolicyPeriod.PERIOD_END_DYNPROP.get(PolicyPeriod.TYPE.get())) );

    programTable.compare(RIProgram.CEDINGRECALCEXPIRATIONDATE_PROP.get(), Relop.GreaterThan, query.getColumnRef(PolicyPeriod.PERIOD_START_DYNPROP.get(PolicyPeriod.TYPE.get())));

    query.compare(PolicyPeriod.MOST_RECENT_MODEL_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, true);
    query.compare(PolicyPeriod.STATUS_PROP.get(), Relop.Equals, PolicyPeriodStatus.TC_BOUND);

    Table<PolicyPeriod> policyTermTable =  query.join((ILinkPropertyInfo) PolicyPeriod.POLICYTERM_PROP.get());
    policyTermTable.compare(PolicyTerm.POLICYTERMARCHIVESTATE_PROP.get(), Relop.Equals, PolicyTermArchiveState.TC_NOTARCHIVED);
    return query.select();
  }

  /**
   * Loads each flagged program by ID into a new bundle, clears its flag, and commits all of them
   * with a single commit, independent of any bundle the caller holds.
   */
  private void clearRequiresRecalcBits(List<RIProgram> dirtyPrograms) {
    Bundle bundle = new EntityBundleImpl();
    for(RIProgram program : dirtyPrograms) {
      RIProgram programInBundle = (RIProgram) bundle.loadBean(program.getID());
      programInBundle.setRequiresRecalculation(false);
    }
    bundle.commit();
  }

  /**
   * Lazily turns each period key into a creator, so creators are built only as the framework pulls
   * them.
   */
  private class RIProgramChangeCedingWorkItemIterator implements Iterator <RICedingWorkItemCreator> {
    private Iterator <Key> _keyIterator;
    private RIRecalcReason _reason;
    private String _comment;
    private boolean _recalculateAll;
    private List<RIProgram> _changedPrograms;

    public RIProgramChangeCedingWorkItemIterator( Iterator <Key> keyIterator, RIRecalcReason reason,
                                                       String comment, boolean recalculateAll,  List<RIProgram> changedPrograms ) {
      _keyIterator = keyIterator;
      _reason = reason;
      _comment = comment;
      _recalculateAll = recalculateAll;
      _changedPrograms = changedPrograms;
    }

    @Override
    public boolean hasNext() {
      return _keyIterator.hasNext();
    }

    @Override
    public RIProgramChangeCedingWorkItemCreator next() {
      Key key = _keyIterator.next();
      // Each call builds a new creator, and every creator shares the reason, comment, flag and
      // program list given to this iterator.
      return new RIProgramChangeCedingWorkItemCreator( key, _reason, _comment, _recalculateAll, _changedPrograms );
    }

    @Override
    public void remove() {
      // Removal is passed straight to the underlying key iterator.
      _keyIterator.remove();
    }
  }
}
