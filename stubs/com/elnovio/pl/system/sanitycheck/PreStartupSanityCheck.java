// Stand-in for the host platform's PreStartupSanityCheck: only the members this code base calls.
package com.elnovio.pl.system.sanitycheck;

import gw.pl.exception.GWLifecycleException;

public class PreStartupSanityCheck {
  public void sanityCheck() throws GWLifecycleException {
  }
}
