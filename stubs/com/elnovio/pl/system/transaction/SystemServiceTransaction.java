// Stand-in for the host platform's SystemServiceTransaction: only the members this code base calls.
package com.elnovio.pl.system.transaction;

import gw.pl.util.GWRunnable;

/**
 * A transaction run as the system services user.
 */
public class SystemServiceTransaction implements GWRunnable {
  private final GWRunnable _runnable;

  public SystemServiceTransaction(GWRunnable gwRunnable) {
    _runnable = gwRunnable;
  }

  @Override
  public void run() throws Exception {
    _runnable.run();
  }
}
