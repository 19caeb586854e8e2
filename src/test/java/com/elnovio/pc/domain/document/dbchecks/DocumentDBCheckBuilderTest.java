/*
 * Builds the document consistency checks and expects four of them. The third compares a document's
 * policy with the policy of its job and carries the inconsistent-policy-and-job description.
 */
package com.elnovio.pc.domain.document.dbchecks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.SQLCheck;

import org.junit.jupiter.api.Test;

class DocumentDBCheckBuilderTest {

  @Test
  void theJobCheckComparesADocumentsPolicyWithThePolicyOfItsJobUnderTheJobMessage() {
    ConsistencyCheckList checks = new ConsistencyCheckList();
    new DocumentDBCheckBuilder().buildConsistencyChecks(checks);

    assertEquals(4, checks.getChecks().size());
    // Index 2 is the job check; this test relies on the order in which the builder adds its
    // checks.
    SQLCheck jobCheck = checks.getChecks().get(2);
    assertEquals("SELECT Document.ID FROM Document JOIN Job ON Job.ID = Document.Job WHERE Document.Policy <> Job.Policy",
        jobCheck.getSql());
    // The description is compared with the builder's own constant.
    assertEquals(DocumentDBCheckBuilder.DOCUMENT_W_INCONSISTENT_POLICY_AND_JOB, jobCheck.getDescription());
  }
}
