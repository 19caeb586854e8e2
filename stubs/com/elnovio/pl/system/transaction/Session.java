// Stand-in for the host platform's Session: only the members this code base calls.
package com.elnovio.pl.system.transaction;

import gw.pl.persistence.core.Bundle;

public class Session {
  public Bundle getBundle() {
    return null;
  }
}
