// Stand-in for the host platform's PolicyPeriodWorkflowInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public interface PolicyPeriodWorkflowInternal {
  default void complete() {
  }

  default Key getPolicyPeriodID() {
    return StandInLinks.idOf(this, "PolicyPeriod");
  }

  default boolean isActive() {
    return false;
  }
}
