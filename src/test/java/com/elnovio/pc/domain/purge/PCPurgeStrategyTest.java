/*
 * Checks PCPurgeStrategy's pruning rule on committed submissions that differ in close date, period
 * end and term archive state. It also checks where resetNextPurgeCheckDate puts the next check.
 * The job helper builds and commits one policy, term, submission and selected period per call, so
 * each case has its own bundle.
 */
package com.elnovio.pc.domain.purge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.Submission;

import gw.api.util.DateUtil;

import java.util.Date;

import org.junit.jupiter.api.Test;

import typekey.PolicyTermArchiveState;

class PCPurgeStrategyTest {

  @Test
  void aJobIsPrunedOnceItsCompletionAndTermWindowsHavePassed() {
    ProductionPCDependencySet.setDependencies();
    Date today = DateUtil.currentDate();
    // Prune windows by default: 210 days after the close date and 30 days after the term ends.
    Submission old = job(DateUtil.addDays(today, -400), DateUtil.addDays(today, -300), PolicyTermArchiveState.TC_NOTARCHIVED);
    // recent closed only 100 days ago, and termRunning's term still has 20 days to go.
    Submission recent = job(DateUtil.addDays(today, -100), DateUtil.addDays(today, -50), PolicyTermArchiveState.TC_NOTARCHIVED);
    Submission termRunning = job(DateUtil.addDays(today, -400), DateUtil.addDays(today, 20), PolicyTermArchiveState.TC_NOTARCHIVED);
    // archived passes both windows but its term is partially archived.
    Submission archived = job(DateUtil.addDays(today, -400), DateUtil.addDays(today, -300), PolicyTermArchiveState.TC_PARTIALLYARCHIVED);

    assertTrue(PCPurgeStrategy.canPruneJob(old, today));
    assertFalse(PCPurgeStrategy.canPruneJob(recent, today));
    assertFalse(PCPurgeStrategy.canPruneJob(termRunning, today));
    // Purging of archived periods is disabled.
    assertFalse(PCPurgeStrategy.canPruneJob(archived, today));

    PCPurgeStrategy.resetNextPurgeCheckDate(recent);
    // A job that can't be pruned yet is rescheduled to its close date plus 210: 100 days back plus
    // 210 is 110 days from today.
    assertEquals(DateUtil.addDays(recent.getCloseDate(), 210), recent.getFieldValue("NextPurgeCheckDate"));
    PCPurgeStrategy.resetNextPurgeCheckDate(old);
    // For old, the close date plus 210 is already 190 days past, and the next check lands 30 days
    // from the current date.
    assertEquals(30, DateUtil.daysBetween(DateUtil.currentDate(), (Date) old.getFieldValue("NextPurgeCheckDate")));
  }

  /**
   * Links the period to policy, term and job, and the job back to the period as SelectedVersion
   * and sole member of Periods, so the strategy can reach the period end and the term's archive
   * state from the job.
   */
  private static Submission job(Date closeDate, Date periodEnd, PolicyTermArchiveState termState) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = new Policy(bundle);
    PolicyTerm term = new PolicyTerm(bundle);
    term.setFieldValue("PolicyTermArchiveState", termState);
    Submission job = new Submission(bundle);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", policy);
    period.setFieldValue("PolicyTerm", term);
    period.setFieldValue("Job", job);
    period.setFieldValue("PeriodEnd", periodEnd);
    job.setFieldValue("Policy", policy);
    job.setFieldValue("CloseDate", closeDate);
    job.setFieldValue("SelectedVersion", period);
    job.setFieldValue("Periods", new PolicyPeriod[]{period});
    bundle.commit();
    return job;
  }
}
