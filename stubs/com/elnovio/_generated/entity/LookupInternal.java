// Stand-in for the host platform's LookupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class LookupInternal {
  public Object getLookupTargetKey() {
    return null;
  }
}
