// Stand-in for the host platform's LockManagerFactory: only the members this code base calls.
package com.elnovio.pl.system.lock;

public class LockManagerFactory {
  private final LockManager _lockManager = new LockManager();

  public LockManager getLockManager() {
    return _lockManager;
  }
}
