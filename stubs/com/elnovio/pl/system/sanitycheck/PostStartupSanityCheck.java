// Stand-in for the host platform's PostStartupSanityCheck: only the members this code base calls.
package com.elnovio.pl.system.sanitycheck;

import gw.pl.exception.GWLifecycleException;

public class PostStartupSanityCheck {
  public void sanityCheck() throws GWLifecycleException {
  }
}
