// Stand-in for the host platform's GroupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public class GroupInternal {
  public Key getParentID() {
    return null;
  }

  public boolean isThisRootGroup() {
    return false;
  }

  public Key getSupervisorID() {
    return null;
  }
}
