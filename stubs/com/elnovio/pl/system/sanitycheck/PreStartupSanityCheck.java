// Stand-in for the host platform's PreStartupSanityCheck: only the members this code base calls.
package com.elnovio.pl.system.sanitycheck;

import gw.pl.exception.GWLifecycleException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A check that registers itself when made; the server runs every registered one, in the order
 * made, and refuses to go on when one fails.
 */
public class PreStartupSanityCheck {
  private static final List<PreStartupSanityCheck> REGISTERED = new CopyOnWriteArrayList<>();

  protected PreStartupSanityCheck() {
    REGISTERED.add(this);
  }

  public void sanityCheck() throws GWLifecycleException {
  }

  public static void runAll() throws GWLifecycleException {
    for (PreStartupSanityCheck check : REGISTERED) {
      check.sanityCheck();
    }
  }
}
