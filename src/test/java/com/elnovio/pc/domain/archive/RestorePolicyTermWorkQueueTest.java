/*
 * Runs the restore-policy-term batch end to end. A term with one locked period is archived, and a
 * restore request asking for an activity is attached to it in a second bundle. The batch is then
 * started. Afterwards the period is no longer archived, and the term is back to not archived, with
 * today as its last restore date and no requests left. The requesting user has one activity whose
 * subject matches the restore_from_archive_complete pattern. Archiving is enabled only inside try
 * and switched off again in finally.
 */
package com.elnovio.pc.domain.archive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Account;
import entity.Activity;
import entity.ActivityPattern;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.PolicyTermRestoreRequest;
import entity.Submission;
import entity.User;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.util.DateUtil;

import java.util.Date;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PolicyTermArchiveState;

class RestorePolicyTermWorkQueueTest {

  @Test
  void theRestoreBatchBringsBackATermSomeoneAskedForAndTellsThemByThePattern() {
    ProductionPCDependencySet.setDependencies();
    PCBatchProcessFactory.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    // The pattern ships in the default data; a test run may not have loaded it.
    if (ActivityPattern.finder.getActivityPatternByCode("restore_from_archive_complete") == null) {
      // The pattern is committed together with the term below.
      ActivityPattern pattern = bundle.add(new ActivityPattern());
      pattern.setFieldValue("Code", "restore_from_archive_complete");
      pattern.setFieldValue("Subject", "Policy term restored from archive");
    }
    Policy policy = new Policy(bundle);
    policy.setAccount(new Account(bundle));
    PolicyTerm term = new PolicyTerm(bundle);
    term.setFieldValue("Policy", policy);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setPolicyTerm(term);
    period.setFieldValue("Policy", policy);
    period.setPeriodEnd(new Date());
    new Submission(bundle).addToPeriods(period);
    period.setFieldValue("ModelNumber", 1);
    // This period is locked, unlike the unlocked one in ArchiverTest, and archiveTerm below must
    // return true for it.
    period.setFieldValue("Locked", true);
    User requester = new User(bundle);
    bundle.commit();

    PCArchiveConfigUtil.setArchiveEnabled(true);
    try {
      // The term must be archived first, or the batch has nothing to restore.
      assertTrue(new GWArchiveHandlerImpl().archiveTerm(term));
      EntityBundleImpl requests = new EntityBundleImpl();
      PolicyTermRestoreRequest request = new PolicyTermRestoreRequest(requests);
      request.setRequestingUser(requester);
      request.setReason("audit");
      request.setShouldCreateActivity(true);
      // The committed term is added to the request bundle so the request can be attached to it
      // there.
      requests.add(term).addToRestoreRequests(request);
      requests.commit();

      // The assertions follow at once, so the test relies on the batch having finished when this
      // call returns.
      PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_RESTOREPOLICYTERM, null);

      assertFalse(period.isArchived());
      assertEquals(PolicyTermArchiveState.TC_NOTARCHIVED, term.getPolicyTermArchiveState());
      assertEquals(DateUtil.trimToMidnight(DateUtil.currentDate()), term.getLastRestoreDate());
      // The handled request is removed from the term.
      assertEquals(0, term.getRestoreRequests().length);
      Query<Activity> told = Queries.createQuery(Activity.TYPE.get());
      told.compare(Activity.ASSIGNEDUSER_PROP.get(), Relop.Equals, requester);
      // The requester is a new user, so at most one activity is assigned to them: the one the
      // restore created.
      Activity activity = told.select().getAtMostOneRow();
      // The activity's subject must match the subject of the pattern it was created from.
      assertEquals(activity.getActivityPattern().getFieldValue("Subject"), activity.getFieldValue("Subject"));
    } finally {
      PCArchiveConfigUtil.setArchiveEnabled(false);
    }
  }
}
