/*
 * Builds the workflow consistency checks into an empty list, then asserts that exactly one check
 * is produced and compares its description and SQL text exactly.
 */
package com.elnovio.pc.system.workflow.dbchecks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.SQLCheck;

import org.junit.jupiter.api.Test;

class WorkflowDBCheckBuilderTest {

  @Test
  void theWorkflowCheckSelectsWorkflowsWhoseActivityBelongsToAnotherJob() {
    ConsistencyCheckList checks = new ConsistencyCheckList();
    new WorkflowDBCheckBuilder().buildConsistencyChecks(checks);

    assertEquals(1, checks.getChecks().size());
    SQLCheck check = checks.getChecks().get(0);
    assertEquals("Workflow's policy period belongs to another job than the workflow", check.getDescription());
    // The query joins each activity to its workflow and the workflow's policy period, and returns
    // workflows whose activity's job differs from the period's job. Any change to the builder's
    // SQL text, even whitespace or aliases, fails this assertion.
    assertEquals("SELECT wf.ID FROM Activity act, Workflow wf, PolicyPeriod jb WHERE act.Workflow = wf.ID AND wf.PolicyPeriod = jb.ID AND act.Job <> jb.Job", check.getSql());
  }
}
