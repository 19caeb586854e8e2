// Stand-in for the host platform's AssignableInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public interface AssignableInternal {

  default Key getAssignedUserID() {
    return StandInLinks.idOf(this, "AssignedUser");
  }

  default Key getAssignedGroupID() {
    return StandInLinks.idOf(this, "AssignedGroup");
  }

  default Key getAssignedByUserID() {
    return StandInLinks.idOf(this, "AssignedByUser");
  }
}
