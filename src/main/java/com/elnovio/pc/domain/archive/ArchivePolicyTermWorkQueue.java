/*
 * Batch work queue that selects archiving-candidate policy terms and archives each one as a
 * separate work item. findTargets supplies the terms, and processWorkItem loads each term into a
 * fresh bundle, passes it to the registered Archiver, and commits.
 */
package com.elnovio.pc.domain.archive;

import com.elnovio.pc.api.archive.PCArchivingUtilInternal;
import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyTerm;
import entity.StandardWorkItem;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.pl.persistence.core.Bundle;

import java.util.Iterator;

import typekey.BatchProcessType;

public class ArchivePolicyTermWorkQueue extends PCBulkInsertWorkQueueBase<PolicyTerm> {

  public ArchivePolicyTermWorkQueue() {
    super(BatchProcessType.TC_ARCHIVEPOLICYTERM.get(), StandardWorkItem.TYPE.get(), PolicyTerm.TYPE.get());
  }

  /**
   * Sends the work item's policy term to the archive.
   */
  @Override public void processWorkItem( StandardWorkItem workItem ) throws Exception {
    Bundle bundle = new EntityBundleImpl();
    PolicyTerm term = (PolicyTerm) loadBeanFromStandardItem(workItem, PolicyTerm.TYPE.get(), bundle);
    // false means a term that fails the date or candidate checks is only logged, not thrown, so
    // the item does not fail. Its updated next archive check date is still saved by the commit
    // below.
    PCDependencies.getArchiver().sendPolicyTermToArchive(term, false);
    // The commit persists changes made to the term in this bundle, such as the next archive check
    // date.
    bundle.commit();
  }

  /**
   * Empty override: no stack trace is logged for a work item here.
   */
  @Override public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable cause){
  }

  /**
   * Empty override: no failure handling runs here.
   */
  @Override public void workItemFailed(StandardWorkItem anItem){
  }

  @Override
  protected Iterator<PolicyTerm> findTargets(IQueryBuilder queryBuilder) {
    PCArchivingUtilInternal.getInstance().buildArchivingCandidatesQuery(queryBuilder);
    // The builder is cast to IQuery and run directly after the candidate filters are added to it.
    return ((IQuery) queryBuilder).select().iterator();
  }
}
