// Stand-in for the host platform's PolicyPeriodWorkflowInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public class PolicyPeriodWorkflowInternal {
  public void complete() {
  }

  public Key getPolicyPeriodID() {
    return null;
  }

  public boolean isActive() {
    return false;
  }
}
