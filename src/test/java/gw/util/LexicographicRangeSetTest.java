/*
 * Checks LexicographicRangeSet.of on a comma list whose items are prefixes or inclusive ranges
 * with a dash, ignoring spaces after commas, and checks that malformed lists are rejected. "12"
 * matches "123" but not the shorter "1". "A-C" matches "A", "B7" and "C99" but not "D", and a
 * blank list matches even null.
 */
package gw.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LexicographicRangeSetTest {

  @Test
  void matchesPrefixesAndInclusiveRangesOfACommaList() {
    LexicographicRangeSet set = LexicographicRangeSet.of("12, A-C");

    assertTrue(set.matches("B7"));
    assertTrue(set.matches("A"));
    // "C99" sorts after "C" as a string yet matches, so the upper end of a range takes in every
    // value that starts with it.
    assertTrue(set.matches("C99"));
    assertTrue(set.matches("123"));
    assertFalse(set.matches("D"));
    assertFalse(set.matches("1"));
    // A list holding only a space counts as empty and matches everything, null included.
    assertTrue(LexicographicRangeSet.of(" ").matches(null));
  }

  @Test
  void rejectsEmptyAlternativesAndMalformedRanges() {
    assertThrows(IllegalArgumentException.class, () -> LexicographicRangeSet.of("a,,b"));
    // "c-a" is rejected because its start sorts after its end, and "a-b-c" because it has more
    // than one dash.
    assertThrows(IllegalArgumentException.class, () -> LexicographicRangeSet.of("c-a"));
    assertThrows(IllegalArgumentException.class, () -> LexicographicRangeSet.of("a-b-c"));
  }
}
