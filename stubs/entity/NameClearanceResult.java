// Stand-in for the host platform's NameClearanceResult: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import java.util.List;

public class NameClearanceResult implements KeyableBean {
  public NameClearanceResult(Bundle bundle) {
  }

  public List<ProductSelection> getAvailableProductOffers() {
    return null;
  }


  public NameClearanceOffer[] getOffers() {
    return null;
  }

  public Boolean isOtherProdsAvail() {
    return null;
  }
}
