// Stand-in for the host platform's RenewalGroupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Renewal;

public interface RenewalGroupInternal {
  /** The job joins the group: the array's foreign key is the job's JobGroup, so it leaves the group it was in. */
  default void addToRenewals(Renewal renewal) {
    Object previous = renewal.getJobGroup();
    if (previous != null && previous != this) {
      StandInLinks.removeFrom(previous, "Renewals", renewal);
    }
    StandInLinks.addTo(this, "Renewals", renewal, Renewal.class);
    renewal.setFieldValue("JobGroup", this);
  }
}
