// Stand-in for the host platform's AvailabilityLookupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class AvailabilityLookupInternal {
  public Object getLookupTargetKey() {
    return null;
  }
}
