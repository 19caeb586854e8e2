/*
 * Builds the argument source set checks with a null argument and checks the result. Exactly two
 * SQL checks must come back, in a fixed order. The first catches rate table lookups whose table
 * code is not in the known list, and the second catches unknown argument source set codes. The
 * test also fixes the wording of the first check's description.
 */
package com.elnovio.pc.domain.rating.flow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pl.system.database.checker.SQLCheck;

import java.util.List;

import org.junit.jupiter.api.Test;

class ArgSourceSetDBCheckBuilderTest {

  @Test
  void buildsOneCheckForUnknownTableCodesAndOneForUnknownArgumentSourceSets() {
    // A null argument is accepted; the checks are built without it.
    List<SQLCheck> checks = new ArgSourceSetDBCheckBuilder().buildChecks(null);

    assertEquals(2, checks.size());
    // The failing SQL is passed as the assertion message, so a mismatch prints the full statement.
    assertTrue(checks.get(0).getSql().contains("CalcStepDefinitionOperand.TableCode NOT IN ("), checks.get(0).getSql());
    assertTrue(checks.get(1).getSql().contains("CalcStepDefinitionOperand.ArgumentSourceSetCode NOT IN ("), checks.get(1).getSql());
    assertEquals("Rate table lookup in a rate routine names a table code that no rate table definition has", checks.get(0).getDescription());
  }
}
