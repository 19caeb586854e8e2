/*
 * Collects, for each visited PolicyPeriod, the JobGroup of its Job into the shared candidate set;
 * the other visits and prePurge do nothing. After the purge, the base postPurge reloads the
 * candidates, retired ones included, by ID and deletes every group that isOrphaned confirms.
 */
package com.elnovio.pc.domain.personaldata.purge;

import entity.Account;
import entity.Contact;
import entity.JobGroup;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;

/**
 * This class removes JobGroup entities which are orphaned following the purge of a policy.
 */
public class RemoveOrphanedJobGroups extends RemoveOrphanedEntityBase<JobGroup> {

  RemoveOrphanedJobGroups() {
  }

  @Override
  IEntityType getOrphanType() {
    // The base class queries and deletes this type by the ID column below.
    return JobGroup.TYPE.get();
  }

  @Override
  IColumnPropertyInfo getOrphanIDColumnType() {
    return (IColumnPropertyInfo) JobGroup.ID_PROP.get();
  }

  @Override
  public void prePurge(Bundle bundle) {
    // NO-OP
  }

  @Override
  public void visit(Contact contact) {
    // NO-OP
  }

  @Override
  public void visit(Account account) {
    // NO-OP
  }

  @Override
  public void visit(Policy policy) {
    // NO-OP
  }

  @Override
  public void visit(PolicyTerm policyTerm) {
    // NO-OP
  }

  @Override
  public void visit(PolicyPeriod policyPeriod) {
    // A period may have no Job, or its Job no JobGroup; either check skips adding null.
    if (policyPeriod.getJob() != null && policyPeriod.getJob().getJobGroup() != null) {
      _possibleOrphanedEntities.add(policyPeriod.getJob().getJobGroup());
    }
  }

  @Override
  boolean isOrphaned(JobGroup possibleOrphan) {
    // Checked after the purge, so a group that had two jobs and lost one is kept.
    return (possibleOrphan.getJobs().length == 0);
  }

}
