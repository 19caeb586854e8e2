// Stand-in for the host platform's EffDatedBranchInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;

public interface EffDatedBranchInternal {

  default boolean isFuturePeriod(entity.EffDatedBranch branch) {
    return false;
  }

  default entity.EffDated newBeanInstance(gw.entity.IEntityType type, java.util.List<String> args) {
    return null;
  }

  default com.elnovio.pl.system.util.DateRange getPeriodRange() {
    return null;
  }

  /** The branch ends at its cancellation date, else at its period end. */
  default Date getTerminationDate() {
    Object canceled = ((entity.KeyableBean) this).getFieldValue("CancellationDate");
    return (Date) (canceled != null ? canceled : ((entity.KeyableBean) this).getFieldValue("PeriodEnd"));
  }
}
