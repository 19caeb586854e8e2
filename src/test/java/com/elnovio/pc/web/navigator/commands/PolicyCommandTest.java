/*
 * Evaluates a Quickjump policy command for a user holding view-policy-file permission and checks
 * that it leads to PolicyFileForward with the bound period as its argument. The policy number is
 * set only on the period, so the command must find the policy through its period. The period is
 * marked bound and most recent model 1, given an end date and added to a submission before commit.
 * Then the policy finder, login manager and Quickjump config are initialised, and the service
 * token is cleared after each test.
 */
package com.elnovio.pc.web.navigator.commands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.web.navigation.Destination;
import com.elnovio.pl.web.navigator.QuickjumpConfigImpl;

import entity.Policy;
import entity.PolicyPeriod;
import entity.Submission;
import entity.User;

import gw.api.domain.policy.impl.PolicyFinderImpl;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import typekey.PolicyPeriodStatus;
import typekey.SystemPermissionType;

class PolicyCommandTest {

  @AfterEach
  void signOut() {
    PLDependencies.getCommonDependencies().setServiceToken(null);
  }

  @Test
  void quickJumpOpensTheBoundPeriodOfAPolicyThatItsPeriodOnlyNames() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    User clerk = SubmissionImplTest.userWith(bundle, SystemPermissionType.TC_VIEWPOLICYFILE);
    Policy policy = new Policy(bundle);
    PolicyPeriod bound = new PolicyPeriod(bundle);
    bound.setFieldValue("Policy", policy);
    bound.setFieldValue("PolicyNumber", "QJ-P-4001");
    bound.setFieldValue("Status", PolicyPeriodStatus.TC_BOUND);
    bound.setFieldValue("MostRecentModel", true);
    bound.setFieldValue("ModelNumber", 1);
    bound.setFieldValue("PeriodEnd", new java.util.Date());
    new Submission(bundle).addToPeriods(bound);
    bundle.commit();
    PolicyFinderImpl.init();
    PCLoginManager.init();
    QuickjumpConfigImpl.init(true);
    PLDependencies.getLoginManager().login(clerk);

    Destination destination = PLDependencies.getQuickjumpConfig().evaluate("Policy QJ-P-4001");
    assertEquals("PolicyFileForward", destination.getLocationId());
    // The destination's single argument is the period itself, not the Policy entity.
    assertArrayEquals(new Object[]{bound}, destination.getArgs());
  }
}
