// Stand-in for the host platform's RenewalGroupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Renewal;

public interface RenewalGroupInternal {
  default void addToRenewals(Renewal renewal) {
    StandInLinks.addTo(this, "Renewals", renewal, Renewal.class);
  }
}
