// Stand-in for the host platform's SystemServiceTransaction: only the members this code base calls.
package com.elnovio.pl.system.transaction;

import gw.pl.util.GWRunnable;

public class SystemServiceTransaction {
  public SystemServiceTransaction(GWRunnable gwRunnable) {
  }
}
