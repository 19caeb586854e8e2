/*
 * Follows one policy period workflow from creation to completion. A submission is made on the
 * sample product, and its latest period gets an active TC_TIMEOUTWF workflow. After the bundle is
 * committed, an external trigger is sent through ExternalWorkflowTriggerUtil by job number and
 * branch number, once before and once after the workflow is completed. doTriggerFromExternal
 * reports a refusal only in the text it returns, so the test matches substrings of that text.
 */
package com.elnovio.pc.domain.workflow.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.domain.job.impl.JobFinderImpl;
import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyPeriod;
import entity.PolicyPeriodWorkflow;
import entity.Submission;

import gw.api.web.policy.ExternalWorkflowTriggerUtil;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.Workflow;
import typekey.WorkflowState;

class PolicyPeriodWorkflowImplTest {

  @Test
  void anActiveWorkflowTakesNoTriggerFromOutsideAndIsCompleted() {
    JobFinderImpl.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    SubmissionImplTest.addSystemUser(bundle);
    Submission submission = SubmissionImplTest.account(bundle).createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, new GregorianCalendar(2027, 0, 15).getTime()));
    PolicyPeriod period = submission.getLatestPeriod();
    PolicyPeriodWorkflow workflow = period.createActiveWorkflow(Workflow.TC_TIMEOUTWF);
    // Committed so that the submission and its workflow are stored before the trigger is sent by
    // job number.
    bundle.commit();

    assertTrue(period.hasActiveWorkflow());
    assertSame(submission, workflow.getJob());
    // No workflow definition names a trigger, so the trigger is refused and the workflow stays active.
    String refused = ExternalWorkflowTriggerUtil.doTriggerFromExternal(submission.getJobNumber(), period.getBranchNumber(), "Quote");
    // The refusal comes back as text, not as an exception; the text is also passed as the failure
    // message, so a mismatch shows what was returned.
    assertTrue(refused.contains("TriggerKey null for trigger: Quote"), refused);
    assertTrue(period.hasActiveWorkflow());

    // Completing moves the workflow to TC_COMPLETED and leaves the period with no active workflow.
    period.completeActiveWorkflow();
    assertEquals(WorkflowState.TC_COMPLETED, workflow.getState());
    assertNull(period.getActiveWorkflow());
    assertFalse(period.hasActiveWorkflow());
    // With no active workflow left, the same trigger fails on the workflow id instead of on a
    // missing trigger key.
    String noWorkflow = ExternalWorkflowTriggerUtil.doTriggerFromExternal(submission.getJobNumber(), period.getBranchNumber(), "Quote");
    assertTrue(noWorkflow.contains("Bad workflowID"), noWorkflow);
  }
}
