// Stand-in for the host platform's AddressInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.AddressReplacement;
import typekey.Country;
import typekey.GeocodeStatus;

public class AddressInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addToReplaces(AddressReplacement addressReplacement) {
    StandInLinks.addTo(this, "Replaces", addressReplacement, AddressReplacement.class);
  }

  public void setCountry(Country country) {
    ((entity.KeyableBean) this).setFieldValue("Country", country);
  }

  public void setGeocodeStatus(GeocodeStatus geocodeStatus) {
    ((entity.KeyableBean) this).setFieldValue("GeocodeStatus", geocodeStatus);
  }
}
