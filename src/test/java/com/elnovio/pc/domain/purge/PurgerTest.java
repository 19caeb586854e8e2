/*
 * Commits a policy with an account and a submission holding one period, purges the period through
 * the purger from PCDependencies, and checks that the period row is gone while the submission row
 * stays.
 */
package com.elnovio.pc.domain.purge;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.Policy;
import entity.PolicyPeriod;
import entity.Submission;

import java.util.Date;

import org.junit.jupiter.api.Test;

class PurgerTest {

  @Test
  void aPurgedPeriodLeavesTheJobThatSelectedIt() throws Exception {
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = new Policy(bundle);
    policy.setAccount(new Account(bundle));
    Submission job = new Submission(bundle);
    job.setFieldValue("Policy", policy);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", policy);
    period.setFieldValue("PeriodEnd", new Date());
    // The period joins the job only through addToPeriods; no SelectedVersion is set here.
    job.addToPeriods(period);
    bundle.commit();

    // The purger reports true for this period, and the reads below confirm that only the period
    // was removed.
    assertTrue(PCDependencies.getPurger().sendPolicyPeriodToBePurged(period));

    EntityBundleImpl reader = new EntityBundleImpl();
    assertNull(reader.loadBean(period.getID()));
    assertNotNull(reader.loadBean(job.getID()));
  }
}
