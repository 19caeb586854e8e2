/*
 * Checks two verifiers of an XML import tree, each returning a map from entity node to its
 * messages with no entry for a node that passes. The entity helper adds Code, EffectiveDate and
 * ExpirationDate children only for non-null values, so null means the element is absent.
 */
package gw.systables.verifier;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import gw.xml.parser2.PLXMLNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TerritoryCodeVerifierTest {

  @Test
  void reportsMissingFieldsBadDatesAndOverlappingCodesPerEntity() {
    PLXMLNode root = new PLXMLNode("import");
    // This T1 range ends on 2021-01-01 and the next T1 entry starts that same day; neither gets a
    // message, so ranges that only touch at that date are not an overlap.
    PLXMLNode valid = entity(root, "TerritoryCode", "T1", "2020-01-01", "2021-01-01");
    PLXMLNode laterSameCode = entity(root, "TerritoryCode", "T1", "2021-01-01", null);
    // 2022-06-01 lies inside the open-ended T1 range that starts 2021-01-01, yet only this later
    // node gets the overlap message and laterSameCode gets none.
    PLXMLNode overlapping = entity(root, "TerritoryCode", "T1", "2022-06-01", "2023-01-01");
    // Both messages are expected in the order Code, then EffectiveDate, and the absent
    // ExpirationDate draws no message, so it is not required.
    PLXMLNode noCodeNoDate = entity(root, "TerritoryCode", null, null, null);
    PLXMLNode backwards = entity(root, "TerritoryCode", "T2", "2021-01-01", "2020-01-01");
    // February 30 does not exist, and the message quotes the raw text as it was given.
    PLXMLNode notADate = entity(root, "TerritoryCode", "T3", "2021-02-30", null);

    Map<PLXMLNode, List<String>> results = new TerritoryCodeVerifier().verify(root);

    assertNull(results.get(valid));
    assertNull(results.get(laterSameCode));
    assertEquals(List.of("Code T1 is in effect more than once between the same dates."), results.get(overlapping));
    assertEquals(List.of("Required field Code is missing.", "Required field EffectiveDate is missing."), results.get(noCodeNoDate));
    assertEquals(List.of("EffectiveDate must be before ExpirationDate."), results.get(backwards));
    assertEquals(List.of("EffectiveDate \"2021-02-30\" is not a valid date."), results.get(notADate));
  }

  @Test
  void requiresANonEmptyCodeOnUWCompanyElementsOnly() {
    PLXMLNode root = new PLXMLNode("import");
    PLXMLNode withCode = entity(root, "UWCompany", "C1", null, null);
    PLXMLNode emptyCode = entity(root, "UWCompany", "", null, null);
    PLXMLNode otherElement = entity(root, "TerritoryCode", null, null, null);

    Map<PLXMLNode, List<String>> results = new UWCompanyVerifier().verify(root);

    assertNull(results.get(withCode));
    assertFalse(results.containsKey(otherElement));
    assertEquals(List.of("The required field Code is missing or empty."), results.get(emptyCode));
    assertEquals(1, results.size());
  }

  private static PLXMLNode entity(PLXMLNode root, String name, String code, String effective, String expiration) {
    PLXMLNode entity = new PLXMLNode(name);
    field(entity, "Code", code);
    field(entity, "EffectiveDate", effective);
    field(entity, "ExpirationDate", expiration);
    root.addChild(entity);
    return entity;
  }

  /**
   * A null value adds no element, while an empty string still adds one, and that is how a missing
   * field differs from an empty one in these tests.
   */
  private static void field(PLXMLNode entity, String name, String value) {
    if (value != null) {
      PLXMLNode field = new PLXMLNode(name);
      field.setText(value);
      entity.addChild(field);
    }
  }
}
