/*
 * Builds the user consistency checks and expects four of them. The fourth selects external users
 * whose user type falls outside the external category, which in the expected SQL holds only the
 * producer type.
 */
package com.elnovio.pc.domain.community.dbchecks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.StandardCheckerSQLBuilder;

import org.junit.jupiter.api.Test;

import typekey.UserType;

class UserDBCheckBuilderTest {

  @Test
  void anExternalUserIsCheckedAgainstTheUserTypesOfTheExternalCategoryOnly() {
    ConsistencyCheckList checks = new ConsistencyCheckList();
    new UserDBCheckBuilder().buildConsistencyChecks(checks);

    assertEquals(4, checks.getChecks().size());
    // The expected SQL is assembled with the checker's SQL builder, so the producer type key is
    // written in the same form the check itself produces.
    assertEquals("SELECT u.ID FROM User u WHERE u.ExternalUser = 1 AND u.UserType not in ("
        + StandardCheckerSQLBuilder.INSTANCE.getTypeKeyValue(UserType.TC_PRODUCER) + ")", checks.getChecks().get(3).getSql());
  }
}
