/*
 * Builds the bound-period facultative consistency checks into an empty list. Exactly one check
 * must be added, and its SQL must join RIAgreement to RIPolicyAttachment through the attachment's
 * Agreement column and the attachment to RIRisk through its Risk column.
 */
package com.elnovio.pc.domain.reinsurance.dbchecks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;

import org.junit.jupiter.api.Test;

class BoundPeriodBoundFacDBCheckBuilderTest {

  @Test
  void joinsTheAgreementToTheAttachmentsAgreementColumn() {
    ConsistencyCheckList checks = new ConsistencyCheckList();

    new BoundPeriodBoundFacDBCheckBuilder().buildConsistencyChecks(checks);

    assertEquals(1, checks.getChecks().size());
    String sql = checks.getChecks().get(0).getSql();
    // The leading space and AND show these joins are conditions within a larger WHERE clause; the
    // SQL is printed if the check fails.
    assertTrue(sql.contains(" AND RIAgreement.ID = RIPolicyAttachment.Agreement AND RIPolicyAttachment.Risk = RIRisk.ID"), sql);
  }
}
