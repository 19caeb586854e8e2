/*
 * Builds six policy terms in one bundle, each with its own mix of DoNotArchive, next check date
 * and archive state, commits them, and checks which ones the archiving utility accepts as
 * candidates.
 */
package com.elnovio.pc.api.archive;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import typekey.PolicyTermArchiveState;

class PCArchivingUtilInternalTest {

  /**
   * One day in milliseconds, used to place the next check date a day before or after the current
   * time.
   */
  private static final long DAY = TimeUnit.DAYS.toMillis(1);

  @Test
  void aTermIsACandidateOnlyWhenDueAllowedNotFullyArchivedAndNoPeriodExcluded() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // A past check date, an unmarked policy and nothing archived: this term is expected to be a
    // candidate.
    PolicyTerm due = term(bundle, false, new Date(System.currentTimeMillis() - DAY), PolicyTermArchiveState.TC_NOTARCHIVED);
    // A null check date still counts as due, and a partly archived term may still be archived.
    PolicyTerm neverChecked = term(bundle, false, null, PolicyTermArchiveState.TC_PARTIALLYARCHIVED);
    // A check date a day ahead is not yet due, so this term is rejected.
    PolicyTerm notYetDue = term(bundle, false, new Date(System.currentTimeMillis() + DAY), PolicyTermArchiveState.TC_NOTARCHIVED);
    // DoNotArchive on the policy keeps the term out even with no check date.
    PolicyTerm doNotArchive = term(bundle, true, null, PolicyTermArchiveState.TC_NOTARCHIVED);
    PolicyTerm fullyArchived = term(bundle, false, null, PolicyTermArchiveState.TC_FULLYARCHIVED);
    PolicyTerm excluded = term(bundle, false, null, PolicyTermArchiveState.TC_NOTARCHIVED);
    // This term passes every term-level check; only its period's ExcludedFromArchive flag keeps it
    // out.
    PolicyPeriod excludedPeriod = new PolicyPeriod(bundle);
    excludedPeriod.setFieldValue("PolicyTerm", excluded);
    excludedPeriod.setFieldValue("ExcludedFromArchive", Boolean.TRUE);
    excludedPeriod.setFieldValue("PeriodEnd", new Date());
    bundle.commit();

    PCArchivingUtilInternal util = PCArchivingUtilInternal.getInstance();
    assertTrue(util.isArchivingCandidate(due));
    assertTrue(util.isArchivingCandidate(neverChecked));
    assertFalse(util.isArchivingCandidate(notYetDue));
    assertFalse(util.isArchivingCandidate(doNotArchive));
    assertFalse(util.isArchivingCandidate(fullyArchived));
    assertFalse(util.isArchivingCandidate(excluded));
  }

  /**
   * Each term gets a new policy of its own, with fields set by name; nothing is committed here.
   */
  private static PolicyTerm term(EntityBundleImpl bundle, boolean doNotArchive, Date nextCheck, PolicyTermArchiveState state) {
    Policy policy = new Policy(bundle);
    policy.setFieldValue("DoNotArchive", doNotArchive);
    PolicyTerm term = new PolicyTerm(bundle);
    term.setFieldValue("Policy", policy);
    term.setFieldValue("NextArchiveCheckDate", nextCheck);
    term.setFieldValue("PolicyTermArchiveState", state);
    return term;
  }
}
