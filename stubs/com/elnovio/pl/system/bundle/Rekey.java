// Stand-in for the host platform's Rekey: only the members this code base calls.
package com.elnovio.pl.system.bundle;

import gw.pl.persistence.core.Key;

public class Rekey {
  public Rekey(Key key1, Key key2) {
  }
}
