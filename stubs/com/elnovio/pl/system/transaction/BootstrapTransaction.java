// Stand-in for the host platform's BootstrapTransaction: only the members this code base calls.
package com.elnovio.pl.system.transaction;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.pl.util.GWRunnable;

/**
 * A transaction run while the server starts, optionally in a given bundle.
 */
public class BootstrapTransaction implements GWRunnable {
  private final GWRunnable _runnable;
  private final EntityBundleImpl _bundle;

  public BootstrapTransaction(GWRunnable gwRunnable) {
    _runnable = gwRunnable;
    _bundle = null;
  }

  public BootstrapTransaction(GWRunnable runnable, EntityBundleImpl entityBundleImpl) {
    _runnable = runnable;
    _bundle = entityBundleImpl;
  }

  EntityBundleImpl getBundle() {
    return _bundle;
  }

  @Override
  public void run() throws Exception {
    _runnable.run();
  }
}
