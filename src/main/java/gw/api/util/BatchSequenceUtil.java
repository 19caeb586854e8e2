package gw.api.util;

import gw.api.system.database.SequenceUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Hands out sequence values that are reserved from the database in blocks of CACHE_SIZE,
 * so that one database sequence call serves many values.
 */
public class BatchSequenceUtil implements IGosuClassObject {

  /** sequence name */
  String _sequenceName;

  /** next number to serve */
  long _seq = 0;

  /** end (exclusive) of the current reserved block */
  long _topseq = 0;

  /** block size */
  static final int CACHE_SIZE;

  /** guards next() */
  static ReentrantLock _lock;

  /**
   * Keeps the instances of BatchSequenceUtil that are created through the
   * <code>getSequence(String)</code> method. The name of the sequence is used
   * as the key. Initialized lazily.
   */
  static Map<String, BatchSequenceUtil> _sequenceMap = null;

  static {
    GosuClassPathThing.init();
    CACHE_SIZE = 10000;
    _lock = new ReentrantLock();
  }

  /**
   * @return size of a reserved block
   */
  protected static int getCacheSize() {
    return CACHE_SIZE;
  }


  /**
   * Returns the next value of the named sequence.
   *
   * @param sequenceName a name of the sequence to return the next ID.
   * @return a long with the next available ID.
   * @see #getSequence(String sequenceName)
   */
  public static long next(String sequenceName) {
    BatchSequenceUtil blocks = getSequence(sequenceName);
    return blocks.next();
  }

  /**
   * This method returns an instance of BatchSequenceUtil back for the particular
   * sequence that is used.
   *
   * @param sequenceName a name of the sequence to return the next ID.
   * @return a BatchSequenceUtil for a particular sequence used.
   * @see #next(String sequenceName)
   */
  static synchronized BatchSequenceUtil getSequence(String sequenceName) {
    // The instance for a name is created on first request and reused afterwards, so each name
    // keeps one reserved block.
    ensureSequenceMapInitialized();
    BatchSequenceUtil sequence = _sequenceMap.get(sequenceName);
    if (sequence == null) {
      sequence = new BatchSequenceUtil();
      sequence.setName(sequenceName);
      _sequenceMap.put(sequenceName, sequence);
    }
    return sequence;
  }

  static synchronized void ensureSequenceMapInitialized() {
    if (_sequenceMap == null) {
      _sequenceMap = new HashMap<String, BatchSequenceUtil>();
    }
  }

  /**
   * Get the instance's sequence name.
   *
   * @return name with which we access the sequence in the database.
   */
  public String getName() {
    return _sequenceName;
  }

  /**
   * Sets the instance's name of the sequence.
   *
   * @param name with which we access the sequence in the database.
   */
  public void setName(String name) {
    _sequenceName = name;
  }

  /**
   * This method returns the next available identifier, reserving a new block
   * from the database when the current one is used up.
   *
   * @return a long with next available ID.
   */
  long next() {
    // One static lock is shared by every instance, so calls for different sequence names also wait
    // on each other.
    ReentrantLock lock = _lock;
    if (lock != null) {
      lock.lock();
    }
    try {
      // Both fields start at 0, so the first call always reserves a block. After that, equality
      // means the current block is used up.
      if (_seq == _topseq) {
        // Database sequence value n reserves the block n*CACHE_SIZE up to n*CACHE_SIZE +
        // CACHE_SIZE - 1. For example, value 3 with a block of 10000 serves 30000 through 39999.
        // Distinct sequence values therefore give blocks that do not overlap.
        _seq = SequenceUtil.next(1L, this == null ? null : getName()) * CACHE_SIZE;
        _topseq = _seq + CACHE_SIZE;
      }
      // Returns the current value and then advances it, so _seq never goes past _topseq.
      return _seq++;
    } finally {
      if (lock != null) {
        lock.unlock();
      }
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
