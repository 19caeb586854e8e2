// Stand-in for the host platform's NameClearanceResultInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.NameClearanceOffer;

public class NameClearanceResultInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addToOffers(NameClearanceOffer nameClearanceOffer) {
    StandInLinks.addTo(this, "Offers", nameClearanceOffer, NameClearanceOffer.class);
  }
}
