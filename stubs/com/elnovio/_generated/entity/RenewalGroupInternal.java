// Stand-in for the host platform's RenewalGroupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Renewal;

public class RenewalGroupInternal {
  public void addToRenewals(Renewal renewal) {
  }
}
