/*
 * Tests the rate table definition helpers. isEqual requires the same code and factor list, and
 * isImportCompatibleWith accepts an import bringing a leading run of the existing factors in
 * order. initializeCopy makes a copy with no code and its own columns, and
 * availablePhysicalColumnsForDataType lists the row columns of a type that no column uses. The
 * helpers below build definitions and columns outside any bundle; only the copied original is
 * added to one.
 */
package gw.rating.rtm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entity.RateTableColumn;
import entity.RateTableDefinition;

import org.junit.jupiter.api.Test;

class RateTableDefinitionEnhancementTest {

  @Test
  void comparesDefinitionsForEqualityAndForImport() {
    RateTableDefinition existing = definition("RTE_Base", factor("A", 0), factor("B", 1), factor("C", 2));

    // Same code and the same three factors in the same order.
    assertTrue(RateTableDefinitionEnhancement.isEqual(existing, definition("RTE_Base", factor("A", 0), factor("B", 1), factor("C", 2))));
    // A different table code makes the definitions unequal.
    assertFalse(RateTableDefinitionEnhancement.isEqual(existing, definition("RTE_Other", factor("A", 0), factor("B", 1), factor("C", 2))));
    // A missing factor makes the definitions unequal.
    assertFalse(RateTableDefinitionEnhancement.isEqual(existing, definition("RTE_Base", factor("A", 0), factor("B", 1))));

    // An import may bring the leading factors of the existing definition, in the same order.
    assertTrue(RateTableDefinitionEnhancement.isImportCompatibleWith(existing, definition("RTE_Base", factor("A", 0), factor("B", 1))));
    // The same names in swapped order are rejected.
    assertFalse(RateTableDefinitionEnhancement.isImportCompatibleWith(existing, definition("RTE_Base", factor("B", 0), factor("A", 1))));
    // Replacing C with D is rejected.
    assertFalse(RateTableDefinitionEnhancement.isImportCompatibleWith(existing, definition("RTE_Base", factor("A", 0), factor("B", 1), factor("D", 2))));
    // A factor beyond the existing three is rejected.
    assertFalse(RateTableDefinitionEnhancement.isImportCompatibleWith(existing,
        definition("RTE_Base", factor("A", 0), factor("B", 1), factor("C", 2), factor("D", 3))));
  }

  @Test
  void aCopyHasItsOwnColumnsAndNoCodeAndLeavesTheOriginalAlone() {
    RateTableDefinition original = definition("RTE_Copied", factor("A", 0));
    RateTableColumn originalFactor = original.getFactors()[0];
    // Points the factor back at its definition so the copy's link can be compared with it.
    originalFactor.setDefinitionForFactor(original);
    original.setTableName("Base");
    // The original is put into a bundle before it is copied.
    new com.elnovio.pl.system.bundle.EntityBundleImpl().add(original);

    RateTableDefinition copy = RateTableDefinitionEnhancement.initializeCopy(original);

    // The copy has no table code.
    assertNull(copy.getTableCode());
    // Its name gets the "Copy of" prefix, so Base becomes "Copy of Base".
    assertEquals("Copy of Base", copy.getTableName());
    RateTableColumn copiedFactor = copy.getFactors()[0];
    assertNotSame(originalFactor, copiedFactor);
    assertEquals("A", copiedFactor.getColumnName());
    // The copied column points at the copy, while the original column still points at the
    // original.
    assertSame(copy, copiedFactor.getDefinitionForFactor());
    assertSame(original, originalFactor.getDefinitionForFactor());
    assertEquals("RTE_Copied", original.getTableCode());
  }

  @Test
  void listsTheFactorRowColumnsOfADataTypeThatNoColumnUsesYet() {
    // factor("1", 0) takes physical column Decimal1, since factor builds the name from "Decimal"
    // plus the column name.
    RateTableDefinition definition = definition("RTE_Columns", factor("1", 0));

    // With Decimal1 in use, Decimal2 to Decimal5 are listed; no integer column is used, so
    // Integer1 to Integer3 are all listed.
    assertEquals(java.util.List.of("Decimal2", "Decimal3", "Decimal4", "Decimal5"),
        RateTableDefinitionEnhancement.availablePhysicalColumnsForDataType(definition, typekey.RateTableDataType.TC_DECIMAL));
    assertEquals(java.util.List.of("Integer1", "Integer2", "Integer3"),
        RateTableDefinitionEnhancement.availablePhysicalColumnsForDataType(definition, typekey.RateTableDataType.TC_INTEGER));
  }

  /**
   * Creates a definition outside any bundle, on DefaultRateFactorRow and line RTELine, with the
   * given factors in order.
   */
  private static RateTableDefinition definition(String code, RateTableColumn... factors) {
    RateTableDefinition definition = new RateTableDefinition() {
    };
    definition.setTableCode(code);
    definition.setFieldValue("EntityName", "DefaultRateFactorRow");
    definition.setFieldValue("PolicyLine", "RTELine");
    definition.setFieldValue("Factors", factors);
    return definition;
  }

  /**
   * The physical column is "Decimal" plus the name, so factor("A", 0) gets DecimalA.
   */
  private static RateTableColumn factor(String name, int sortOrder) {
    RateTableColumn column = new RateTableColumn();
    column.setFieldValue("ColumnName", name);
    column.setPhysicalColumnName("Decimal" + name);
    column.setFieldValue("SortOrder", sortOrder);
    return column;
  }
}
