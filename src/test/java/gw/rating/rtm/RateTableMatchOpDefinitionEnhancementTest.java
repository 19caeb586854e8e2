/*
 * Checks the validators that match op definitions yield for the inclusive-maximum and
 * exclusive-maximum range factories. A single range is checked for its limits, and a pair of
 * ranges is checked for overlap.
 */
package gw.rating.rtm;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entity.RateTableMatchOpDefinition;
import gw.rating.rtm.validation.MatchOpValidator;

import java.util.List;

import org.junit.jupiter.api.Test;

class RateTableMatchOpDefinitionEnhancementTest {

  @Test
  void rangeValidatorsCheckTheLimitsAndTheOverlapOfRanges() {
    MatchOpValidator inclusive = validator("gw.rating.rtm.matchop.RangeMatchOpMaxInclFactory");
    MatchOpValidator exclusive = validator("gw.rating.rtm.matchop.RangeMatchOpMaxExclFactory");

    // Min 5 to max 5 holds a value only when the maximum is included, so only the inclusive
    // validator accepts it. Min 10 above max 5 fails, and a null maximum leaves the range open,
    // which passes.
    assertTrue(inclusive.validate(range(5, 5)));
    assertFalse(exclusive.validate(range(5, 5)));
    assertFalse(inclusive.validate(range(10, 5)));
    assertTrue(exclusive.validate(range(5, null)));

    // A range may start at the previous maximum only when that maximum is excluded.
    assertFalse(inclusive.validatePair(range(0, 10), range(10, 20)));
    assertTrue(inclusive.validatePair(range(0, 10), range(11, 20)));
    assertTrue(exclusive.validatePair(range(0, 10), range(10, 20)));
    // The order of the pair does not matter: 10–20 given before 0–10 still passes.
    assertTrue(exclusive.validatePair(range(10, 20), range(0, 10)));
    // 5–20 starts inside 0–10, and an open first range from 0 covers 100–200, so both pairs
    // overlap.
    assertFalse(exclusive.validatePair(range(0, 10), range(5, 20)));
    assertFalse(exclusive.validatePair(range(0, null), range(100, 200)));
  }

  private static MatchOpValidator validator(String factoryClass) {
    RateTableMatchOpDefinition definition = new RateTableMatchOpDefinition();
    definition.setFieldValue("ImplClass", factoryClass);
    return RateTableMatchOpDefinitionEnhancement.validator(definition);
  }

  /**
   * Each range is a two-element list of minimum then maximum, either of which may be null. The raw
   * casts let the Integers fit List<Comparable<Object>>.
   */
  private static List<Comparable<Object>> range(Integer min, Integer max) {
    return java.util.Arrays.asList((Comparable) min, (Comparable) max);
  }
}
