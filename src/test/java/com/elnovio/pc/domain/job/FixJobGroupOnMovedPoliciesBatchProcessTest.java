/*
 * Checks job groups when policies move between accounts, and the rules that JobGroup.addJob keeps.
 * Three submissions of one account sit in two submission groups, and two of their policies move to
 * a second account. The fix-up batch process must then give each moved job a group of its new
 * account, leave the unmoved job in its old group and remove a group left without jobs. A second
 * case checks that a submission group refuses a renewal and that the renewal's own group survives
 * the commit.
 */
package com.elnovio.pc.domain.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.Job;
import entity.JobGroup;
import entity.Policy;
import entity.PolicyPeriod;
import entity.Renewal;
import entity.RenewalGroup;
import entity.Submission;
import entity.SubmissionGroup;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;

class FixJobGroupOnMovedPoliciesBatchProcessTest {

  @Test
  void jobsOfMovedPoliciesJoinAGroupOfTheirNewAccount() {
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    SubmissionImplTest.addSystemUser(bundle);
    PCLoginManager.init();
    Account from = new Account(bundle);
    Account to = new Account(bundle);
    Submission stays = submission(bundle, from);
    Submission moves = submission(bundle, from);
    Submission alone = submission(bundle, from);
    // shared holds a job that stays and a job that moves; single holds only a job that moves.
    JobGroup shared = group(bundle, from, stays, moves);
    JobGroup single = group(bundle, from, alone);
    bundle.commit();

    // The policies of moves and alone go to the second account; the policy of stays does not.
    to.transferPolicies(new Policy[] {moves.getPolicy(), alone.getPolicy()}, from);
    PCBatchProcessFactory.init();
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_FIXJOBGROUPONMOVEDPOLICIES, null);
    // A group holds jobs of its own account only (the refused group is left uncommitted: a group's insert needs a job).
    assertThrows(IllegalArgumentException.class, () -> group(bundle, to, stays));

    gw.pl.persistence.core.Bundle stored = ReadOnlyBundle.getSharedInstance();
    // The moved job's group belongs to the new account and holds only that job, so it is not the
    // shared group.
    JobGroup movedGroup = ((Job) stored.loadBean(moves.getID())).getJobGroup();
    assertSame(to, movedGroup.getAccount());
    assertEquals(List.of(moves), List.of(movedGroup.getJobs()));
    // The shared group keeps only the job that stayed.
    assertEquals(List.of(stays), List.of(((JobGroup) stored.loadBean(shared.getID())).getJobs()));
    // The group left without jobs is removed.
    assertNotSame(single, ((Job) stored.loadBean(alone.getID())).getJobGroup());
    // loadBean gives null for the removed group.
    assertNull(stored.loadBean(single.getID()));
  }

  @Test
  void aJobOfAnotherKindIsRefusedAndKeepsTheGroupItIsAlone() {
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    SubmissionImplTest.addSystemUser(bundle);
    PCLoginManager.init();
    Account account = new Account(bundle);
    // A submission group with one submission, and a renewal in a renewal group of the same
    // account.
    JobGroup submissions = group(bundle, account, submission(bundle, account));
    Renewal renewal = start(bundle, account, new Renewal(bundle));
    JobGroup renewals = bundle.newBeanInstance(RenewalGroup.TYPE.get());
    account.addToJobGroups(renewals);
    renewals.addJob(renewal);

    // A submission group refuses a renewal, and the refusal must not take the renewal out of its
    // own group.
    assertThrows(IllegalArgumentException.class, () -> submissions.addJob(renewal));
    // The commit after the refused add must store the renewal group with its single job.
    bundle.commit();

    JobGroup kept = (JobGroup) ReadOnlyBundle.getSharedInstance().loadBean(renewals.getID());
    assertNotNull(kept);
    assertEquals(List.of(renewal), List.of(kept.getJobs()));
  }

  private static Submission submission(EntityBundleImpl bundle, Account account) {
    return start(bundle, account, new Submission(bundle));
  }

  /**
   * Puts the job on a new policy of the account with one period, which is added to both the policy
   * and the job; PeriodEnd is set to the present moment.
   */
  private static <T extends Job> T start(EntityBundleImpl bundle, Account account, T job) {
    Policy policy = new Policy(bundle);
    policy.setAccount(account);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("PeriodEnd", new Date());
    InternalMethods.asPolicyInternal(policy).addToPeriods(period);
    InternalMethods.asPolicyInternal(policy).addToJobs(job);
    job.addToPeriods(period);
    return job;
  }

  /**
   * Always makes a SubmissionGroup, whatever kind the jobs are, so addJob's checks decide which
   * jobs it accepts. A refusal throws from inside the loop.
   */
  private static JobGroup group(EntityBundleImpl bundle, Account account, Job... jobs) {
    JobGroup group = bundle.newBeanInstance(SubmissionGroup.TYPE.get());
    // The group gets its account before any job is added, since addJob is checked against it and
    // refuses a job of another account.
    account.addToJobGroups(group);
    for (Job job : jobs) {
      group.addJob(job);
    }
    return group;
  }
}
