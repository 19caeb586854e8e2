/*
 * Builds periods for three policies in one committed bundle and checks that the finder, reached
 * through PCDependencies after init, resolves a policy number to the policy owning a period with
 * that number. Bound and draft periods are both found, a policy whose only period is temporary is
 * not found, and a null number yields null.
 */
package gw.api.domain.policy.impl;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Policy;
import entity.PolicyPeriod;
import entity.Submission;

import org.junit.jupiter.api.Test;

import typekey.PolicyPeriodStatus;

class PolicyFinderImplTest {

  @Test
  void aPolicyIsFoundByThePolicyNumberOfItsPeriodsButNotOfATemporaryDraft() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy bound = new Policy(bundle);
    period(bundle, bound, "P-3001", PolicyPeriodStatus.TC_BOUND);
    period(bundle, bound, "P-3001", PolicyPeriodStatus.TC_DRAFT);
    Policy other = new Policy(bundle);
    period(bundle, other, "P-3002", PolicyPeriodStatus.TC_DRAFT);
    Policy temporaryOnly = new Policy(bundle);
    period(bundle, temporaryOnly, "P-3003", PolicyPeriodStatus.TC_TEMPORARY);
    bundle.commit();

    // The finder is initialised only after commit, and every lookup below goes through
    // PCDependencies rather than a local instance.
    PolicyFinderImpl.init();

    // P-3001 has a bound and a draft period on the same policy; the lookup must return that very
    // policy object.
    assertSame(bound, PCDependencies.getPolicyFinder().findPolicyByPolicyNumber("P-3001"));
    assertSame(other, PCDependencies.getPolicyFinder().findPolicyByPolicyNumber("P-3002"));
    assertNull(PCDependencies.getPolicyFinder().findPolicyByPolicyNumber("P-3003"));
    assertNull(PCDependencies.getPolicyFinder().findPolicyByPolicyNumber(null));
  }

  /**
   * Creates a period for the policy with the given number and status, sets PeriodEnd to now, and
   * gives each period its own submission holding it.
   */
  private static void period(EntityBundleImpl bundle, Policy policy, String policyNumber, PolicyPeriodStatus status) {
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("Policy", policy);
    period.setFieldValue("PolicyNumber", policyNumber);
    period.setFieldValue("Status", status);
    period.setFieldValue("PeriodEnd", new java.util.Date());
    new Submission(bundle).addToPeriods(period);
  }
}
