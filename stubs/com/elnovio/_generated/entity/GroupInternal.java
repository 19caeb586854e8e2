// Stand-in for the host platform's GroupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public interface GroupInternal {
  default Key getParentID() {
    return StandInLinks.idOf(this, "Parent");
  }

  default boolean isThisRootGroup() {
    return getParentID() == null;
  }

  default Key getSupervisorID() {
    return StandInLinks.idOf(this, "Supervisor");
  }
}
