/*
 * Checks the full SQL of the single program treaty consistency check. The query joins RIProgram
 * through ProgramTreaty to RIAgreement and returns a row for each active program that includes a
 * draft agreement. Status values are compared by their typekey database IDs. The expected text is
 * therefore built from the IDs that the database's resolver gives for ACTIVE and DRAFT.
 */
package com.elnovio.pc.domain.reinsurance.dbchecks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.typelist.TypeKeyIDResolver;

import org.junit.jupiter.api.Test;

import typekey.ContractStatus;

class ProgramTreatyDBCheckBuilderTest {

  @Test
  void findsActiveProgramsThatIncludeADraftTreaty() {
    ConsistencyCheckList checks = new ConsistencyCheckList();

    new ProgramTreatyDBCheckBuilder().buildConsistencyChecks(checks);

    // Typekey IDs depend on the database, so they are resolved here rather than written as
    // literals.
    TypeKeyIDResolver ids = DatabaseDependencies.getDatabase().getTypeKeyIDResolver();
    assertEquals(1, checks.getChecks().size());
    // Each returned row is a NULL named foundrow, so any row at all marks an active program with a
    // draft treaty.
    assertEquals("SELECT NULL as foundrow FROM RIProgram"
        + " JOIN ProgramTreaty ON ProgramTreaty.Program = RIProgram.ID"
        + " JOIN RIAgreement ON RIAgreement.ID = ProgramTreaty.Treaty"
        + " WHERE RIProgram.Status = " + ids.getTypeKeyID(ContractStatus.TC_ACTIVE)
        + " AND RIAgreement.Status = " + ids.getTypeKeyID(ContractStatus.TC_DRAFT),
        checks.getChecks().get(0).getSql());
  }
}
