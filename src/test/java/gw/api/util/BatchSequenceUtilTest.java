/*
 * Checks that a named sequence starts on a multiple of the cache size and then hands out
 * consecutive numbers, and that a second name starts its own block, also on a multiple of the
 * cache size.
 */
package gw.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BatchSequenceUtilTest {

  @Test
  void servesConsecutiveValuesFromBlocksReservedPerSequence() {
    long first = BatchSequenceUtil.next("BatchSequenceUtilTest.a");
    // With a cache size of 100, for example, the first value would be 0, 100, 200 and so on.
    assertEquals(0, first % BatchSequenceUtil.getCacheSize());
    assertEquals(first + 1, BatchSequenceUtil.next("BatchSequenceUtilTest.a"));
    assertEquals(first + 2, BatchSequenceUtil.next("BatchSequenceUtilTest.a"));

    long other = BatchSequenceUtil.next("BatchSequenceUtilTest.b");
    assertEquals(0, other % BatchSequenceUtil.getCacheSize());
  }
}
