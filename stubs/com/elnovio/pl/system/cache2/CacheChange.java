// Stand-in for the host platform's CacheChange: only the members this code base calls.
package com.elnovio.pl.system.cache2;

public class CacheChange {
  public Object getVersionKey() {
    return null;
  }
}
