// Stand-in for the host platform's ReadOnlyBundle: only the members this code base calls.
package com.elnovio.pl.system.bundle;

import gw.pl.persistence.core.Bundle;

public class ReadOnlyBundle {
  public static Bundle getSharedInstance() {
    return null;
  }
}
