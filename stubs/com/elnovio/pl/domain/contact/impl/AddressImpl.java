// Stand-in for the host platform's AddressImpl: only the members this code base calls.
package com.elnovio.pl.domain.contact.impl;

import entity.AccountLocation;
import entity.Address;
import gw.pl.persistence.core.Bundle;

public class AddressImpl {
  public void beforeInsert() {
  }

  public void beforeUpdate() {
  }

  public AccountLocation createNewBeanFromData(Object o, boolean b) {
    return null;
  }

  public Address geocodeSynchronously() {
    return null;
  }

  public void geocodeSynchronouslyIfNecessary() {
  }

  public Bundle getBundle() {
    return null;
  }

  public Object getID() {
    return null;
  }

  protected Object getOwner() {
    return null;
  }

  public void initNew() {
  }

  public boolean isSufficientlyCompleteToGeocode() {
    return false;
  }

  public boolean isTemporary() {
    return false;
  }

  public void removed() {
  }
}
