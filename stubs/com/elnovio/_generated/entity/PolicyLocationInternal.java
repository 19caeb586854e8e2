// Stand-in for the host platform's PolicyLocationInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.TerritoryCode;

public class PolicyLocationInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addToTerritoryCodes(TerritoryCode territoryCode) {
    StandInLinks.addTo(this, "TerritoryCodes", territoryCode, TerritoryCode.class);
  }

  public Object getAccountLocationID() {
    return StandInLinks.idOf(this, "AccountLocation");
  }

  /**
   * Both the lock and zero-width checks are fixed at false in this stub.
   */
  public boolean isLocked() {
    return false;
  }

  public boolean isZeroWidth() {
    return false;
  }

  public void removeFromTerritoryCodes(TerritoryCode territoryCode) {
    StandInLinks.removeFrom(this, "TerritoryCodes", territoryCode);
  }
}
