// Stand-in for the host platform's Rekey: only the members this code base calls.
package com.elnovio.pl.system.bundle;

import gw.pl.persistence.core.Key;

public class Rekey {
  private final Key _oldKey;
  private final Key _newKey;

  public Rekey(Key oldKey, Key newKey) {
    _oldKey = oldKey;
    _newKey = newKey;
  }

  public Key getOldKey() {
    return _oldKey;
  }

  public Key getNewKey() {
    return _newKey;
  }
}
