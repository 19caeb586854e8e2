package com.elnovio.pc.domain.archive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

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

import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;

import java.util.Date;

import org.junit.jupiter.api.Test;

import typekey.PolicyTermArchiveState;

class ArchiverTest {

  @Test
  void aTermStillInForceIsCheckedAgainWhenItsJobsAndTheBillingSystemAllow() throws Exception {
    ProductionPCDependencySet.setDependencies();
    Date today = DateUtil.trimToMidnight(DateUtil.currentDate());
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = new Policy(bundle);
    policy.setAccount(new Account(bundle));
    PolicyTerm term = new PolicyTerm(bundle);
    term.setFieldValue("Policy", policy);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setPolicyTerm(term);
    period.setFieldValue("Policy", policy);
    period.setJob(new Submission(bundle));
    period.setPeriodEnd(DateUtil.addDays(today, 30));
    bundle.commit();

    PCArchiveConfigUtil.setArchiveEnabled(true);
    try {
      Archiver archiver = PCDependencies.getArchiver();
      // The period is not locked, so its job is open: the term is checked again in
      // ArchiveRecentJobCompletionDays (90).
      assertThrows(UserDisplayableException.class, () -> archiver.sendPolicyTermToArchive(term));
      assertEquals(DateUtil.addDays(today, 90), term.getFieldValue("NextArchiveCheckDate"));

      // When the billing system archives too, not before BillingSystemArchivePolicyPeriodDays
      // after the term's last period ends.
      PCConfigParameters.BillingSystemArchiveEnabled.setValue(true);
      PCConfigParameters.BillingSystemArchivePolicyPeriodDays.setValue(400);
      archiver.sendPolicyTermToArchive(term, false);
      assertEquals(DateUtil.addDays(today, 430), term.getFieldValue("NextArchiveCheckDate"));
    } finally {
      PCArchiveConfigUtil.setArchiveEnabled(false);
      PCConfigParameters.BillingSystemArchiveEnabled.setValue(false);
      PCConfigParameters.BillingSystemArchivePolicyPeriodDays.setValue(null);
    }
  }

  @Test
  void anArchivedTermIsRestoredAndEachRequesterIsTold() {
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    ActivityPattern pattern = bundle.add(new ActivityPattern());
    pattern.setFieldValue("Code", "restore_from_archive_complete");
    pattern.setFieldValue("Subject", "Policy term restored from archive");
    Policy policy = new Policy(bundle);
    policy.setAccount(new Account(bundle));
    PolicyTerm term = new PolicyTerm(bundle);
    term.setFieldValue("Policy", policy);
    Submission job = new Submission(bundle);
    PolicyPeriod[] periods = new PolicyPeriod[2];
    for (int i = 0; i < periods.length; i++) {
      periods[i] = new PolicyPeriod(bundle);
      periods[i].setPolicyTerm(term);
      periods[i].setFieldValue("Policy", policy);
      periods[i].setJob(job);
      periods[i].setFieldValue("ModelNumber", i + 1);
      periods[i].setFieldValue("Locked", true);
    }
    User requester = new User(bundle);
    bundle.commit();

    PCArchiveConfigUtil.setArchiveEnabled(true);
    try {
      assertTrue(new GWArchiveHandlerImpl().archiveTerm(term));
      assertTrue(periods[0].isArchived() && periods[1].isArchived());
      assertEquals(PolicyTermArchiveState.TC_FULLYARCHIVED, term.getPolicyTermArchiveState());

      EntityBundleImpl requests = new EntityBundleImpl();
      PolicyTermRestoreRequest request = new PolicyTermRestoreRequest(requests);
      request.setRequestingUser(requester);
      request.setReason("audit");
      request.setFieldValue("ShouldCreateActivity", true);
      requests.add(term).addToRestoreRequests(request);
      requests.commit();
      PCDependencies.getArchiver().restoreTermFromArchive(term);

      assertFalse(periods[0].isArchived() || periods[1].isArchived());
      assertEquals(PolicyTermArchiveState.TC_NOTARCHIVED, term.getPolicyTermArchiveState());
      assertEquals(DateUtil.trimToMidnight(DateUtil.currentDate()), term.getLastRestoreDate());
      Query<Activity> told = Queries.createQuery(Activity.TYPE.get());
      told.compare(Activity.ASSIGNEDUSER_PROP.get(), Relop.Equals, requester);
      assertEquals(1, told.select().getCount());
    } finally {
      PCArchiveConfigUtil.setArchiveEnabled(false);
    }
  }
}
