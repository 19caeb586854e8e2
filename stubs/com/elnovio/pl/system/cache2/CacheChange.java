// Stand-in for the host platform's CacheChange: only the members this code base calls.
package com.elnovio.pl.system.cache2;

import gw.pl.persistence.core.Key;

/**
 * One change that invalidates a cache entry: the key of the changed row, by its version key.
 */
public class CacheChange {
  private final VersionKey _versionKey;

  public CacheChange(Key id) {
    _versionKey = new VersionKey(id);
  }

  public VersionKey getVersionKey() {
    return _versionKey;
  }

  public static class VersionKey {
    private final Key _id;

    public VersionKey(Key id) {
      _id = id;
    }

    public Key getId() {
      return _id;
    }
  }
}
