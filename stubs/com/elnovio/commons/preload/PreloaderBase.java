// Stand-in for the host platform's PreloaderBase: only the members this code base calls.
package com.elnovio.commons.preload;

import gw.entity.IArrayPropertyInfo;

public class PreloaderBase<T> {
  public Iterable loadArray(IArrayPropertyInfo iArrayPropertyInfo) {
    return null;
  }
}
