/*
 * Batch work queue that finds PolicyHoldJob records and evaluates them one at a time. findTargets
 * lets the IPolicyHoldJobEvalPlugin fill in the query criteria, then iterates the selected jobs,
 * and the base class turns those jobs into work items. processWorkItem loads the job for one item
 * into a new bundle, passes it to the plugin and commits.
 */
package com.elnovio.pc.domain.policyhold;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyHoldJob;
import entity.StandardWorkItem;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.pl.persistence.core.Bundle;
import gw.plugin.Plugins;
import gw.plugin.policyhold.IPolicyHoldJobEvalPlugin;

import java.util.Iterator;

import typekey.BatchProcessType;

public class PolicyHoldJobEvalWorkQueue extends PCBulkInsertWorkQueueBase<PolicyHoldJob> {

  public PolicyHoldJobEvalWorkQueue() {
    super(BatchProcessType.TC_POLICYHOLDJOBEVAL.get(), StandardWorkItem.TYPE.get(), PolicyHoldJob.TYPE.get());
  }

  @Override
  protected Iterator<PolicyHoldJob> findTargets(IQueryBuilder criteria) {
    IPolicyHoldJobEvalPlugin plugin = Plugins.get (IPolicyHoldJobEvalPlugin.class);
    plugin.buildQueryForJobsToEvaluate (criteria);
    // The cast only works if the criteria builder passed in is also an IQuery.
    return ((IQuery)criteria).select().iterator();
  }

  @Override
  public void processWorkItem(StandardWorkItem workItem) throws Exception {
    IPolicyHoldJobEvalPlugin plugin = Plugins.get(IPolicyHoldJobEvalPlugin.class);
    Bundle bundle = new EntityBundleImpl();
    PolicyHoldJob policyHoldJob = loadBeanFromStandardItem(workItem, PolicyHoldJob.TYPE.get(), bundle);
    plugin.evaluate(policyHoldJob);
    // Changes made by the plugin are saved only here; if evaluate throws, nothing is committed.
    bundle.commit();
  }

}
