// Stand-in for the host platform's AssignableInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public class AssignableInternal {

  public Key getAssignedUserID() {
    return null;
  }

  public Key getAssignedGroupID() {
    return null;
  }

  public Key getAssignedByUserID() {
    return null;
  }
}
