// Stand-in for the host platform's UWCompanyInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.LicensedState;

public class UWCompanyInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addToLicensedStates(LicensedState licensedState) {
    StandInLinks.addTo(this, "LicensedStates", licensedState, LicensedState.class);
  }
}
