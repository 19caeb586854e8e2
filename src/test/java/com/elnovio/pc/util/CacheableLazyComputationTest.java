/*
 * Shows that cacheWhenResultMatchesPredicate reruns its supplier until a result satisfies the
 * predicate, then keeps returning that result without calling the supplier again.
 */
package com.elnovio.pc.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class CacheableLazyComputationTest {

  @Test
  void computesAgainUntilAResultMayBeCachedThenKeepsIt() {
    AtomicInteger calls = new AtomicInteger();
    CacheableLazyComputation<Integer> computation = CacheableLazyComputation.cacheWhenResultMatchesPredicate(
        calls::incrementAndGet, result -> result >= 2);

    // The first result, 1, fails result >= 2 and is not kept. The second, 2, passes and is cached,
    // so the third call returns 2 and the supplier has run only twice.
    assertEquals(1, computation.getResult());
    assertEquals(2, computation.getResult());
    assertEquals(2, computation.getResult());
    assertEquals(2, calls.get());
  }
}
