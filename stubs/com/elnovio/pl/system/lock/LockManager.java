// Stand-in for the host platform's LockManager: only the members this code base calls.
package com.elnovio.pl.system.lock;

import gw.pl.persistence.core.Key;

/**
 * Read locks that keep writers of the same keys apart. The stand-in runs one server in one
 * process, so a concurrent read lock never has to wait and is not recorded.
 */
public class LockManager {
  public void acquireConcurrentReadLock(Key key, String reason) {
  }
}
