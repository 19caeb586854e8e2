package com.elnovio.pc.domain.job;

import com.elnovio.pl.system.batchprocessing.SinglePhaseBatchProcess;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.Job;
import entity.JobGroup;
import entity.Policy;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.TypeSystem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import typekey.BatchProcessType;

/**
 * Gives the jobs of policies moved to another account job groups of that account. Transferring a
 * policy leaves its jobs in the groups of the account it came from, while a group holds only jobs
 * of its own account (JobGroup.addJob). Each such job joins a new group of the same kind in its
 * policy's account, one for the jobs of one old group, and the old group goes when its last job
 * leaves it.
 */
public class FixJobGroupOnMovedPoliciesBatchProcess extends SinglePhaseBatchProcess {

  public FixJobGroupOnMovedPoliciesBatchProcess() {
    super(BatchProcessType.TC_FIXJOBGROUPONMOVEDPOLICIES);
  }

  @Override
  protected void doWork() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Query<Job> query = Queries.createQuery(Job.TYPE.get());
    query.compare(Job.JOBGROUP_PROP.get(), Relop.NotEquals, null);
    query.join((ILinkPropertyInfo) Job.POLICY_PROP.get()).compare(Policy.MOVEDPOLICYSOURCEACCOUNT_PROP.get(), Relop.NotEquals, null);
    Map<List<Object>, JobGroup> newGroups = new HashMap<>();
    int moved = 0;
    for (Job found : query.select()) {
      Job job = bundle.add(found);
      JobGroup group = bundle.add(job.getJobGroup());
      Account account = bundle.add(job.getPolicy().getAccount());
      if (account.equals(group.getAccount())) {
        continue;
      }
      JobGroup newGroup = newGroups.computeIfAbsent(List.of(group, account), key -> {
        JobGroup created = bundle.newBeanInstance((IEntityType) TypeSystem.getFromObject(group));
        account.addToJobGroups(created);
        return created;
      });
      newGroup.addJob(job);
      moved++;
    }
    bundle.commit();
    setOperationsCompleted(moved);
  }
}
