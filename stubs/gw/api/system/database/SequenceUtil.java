// Stand-in for the host platform's SequenceUtil: only the members this code base calls.
package gw.api.system.database;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Named sequences held in memory. The first value of a sequence is the initial value given with
 * its first call; each call then returns the next one.
 */
public class SequenceUtil {
  private static final Map<String, AtomicLong> SEQUENCES = new ConcurrentHashMap<>();

  public static long next(long initialValue, String sequenceKey) {
    return SEQUENCES.computeIfAbsent(sequenceKey, k -> new AtomicLong(initialValue)).getAndIncrement();
  }
}
