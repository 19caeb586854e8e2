// Stand-in for the host platform's EffDatedBranchInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;

public class EffDatedBranchInternal {

  public boolean isFuturePeriod(entity.EffDatedBranch branch) {
    return false;
  }

  public entity.EffDated newBeanInstance(gw.entity.IEntityType type, java.util.List<String> args) {
    return null;
  }

  public com.elnovio.pl.system.util.DateRange getPeriodRange() {
    return null;
  }

  public Date getTerminationDate() {
    return null;
  }
}
