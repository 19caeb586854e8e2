// Stand-in for the host platform's BootstrapTransaction: only the members this code base calls.
package com.elnovio.pl.system.transaction;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.pl.util.GWRunnable;

public class BootstrapTransaction {
  public BootstrapTransaction(GWRunnable gwRunnable) {
  }

  public BootstrapTransaction(Runnable runnable, EntityBundleImpl entityBundleImpl) {
  }
}
