/*
 * Work queue that restores archived policy terms. findTargets runs the shared candidate query to
 * supply terms for work items. processWorkItem loads each item's term into a new bundle, asks the
 * archiver to restore it, then commits that bundle.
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

public class RestorePolicyTermWorkQueue extends PCBulkInsertWorkQueueBase<PolicyTerm> {

  public RestorePolicyTermWorkQueue() {
    super(BatchProcessType.TC_RESTOREPOLICYTERM.get(), StandardWorkItem.TYPE.get(), PolicyTerm.TYPE.get());
  }

  @Override
  public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable throwable) {

  }

  @Override
  public void processWorkItem(StandardWorkItem standardWorkItem) throws Exception {
    Bundle bundle = new EntityBundleImpl();
    PolicyTerm policyTerm = (PolicyTerm) loadBeanFromStandardItem(standardWorkItem, PolicyTerm.TYPE.get(), bundle);
    // The bundle is committed only if the restore returns without throwing; an exception skips the
    // commit.
    PCDependencies.getArchiver().restoreTermFromArchive(policyTerm);
    bundle.commit();
  }

  @Override
  protected Iterator<PolicyTerm> findTargets(IQueryBuilder query) {
    PCArchivingUtilInternal.getInstance().buildRestoreCandidatesQuery(query);
    // buildRestoreCandidatesQuery fills the builder in place, which is then cast to a PolicyTerm
    // query so it can be run.
    IQuery<PolicyTerm> piQuery = (IQuery<PolicyTerm>) query;
    return (piQuery).select().iterator();
  }

  @Override
  public void workItemFailed(StandardWorkItem workItem) {

  }
}
