// Stand-in for the host platform's AddressImpl: only the members this code base calls.
package com.elnovio.pl.domain.contact.impl;

import entity.AccountLocation;
import entity.Address;
import gw.pl.persistence.core.Bundle;

public class AddressImpl {
  private final entity.Address _owner;

  public AddressImpl(entity.Address owner) {
    _owner = owner;
  }

  public void beforeInsert() {
  }

  public void beforeUpdate() {
  }

  /** A new bean in the bundle with the address's own values; its arrays start empty. */
  public AccountLocation createNewBeanFromData(Object o, boolean b) {
    return (AccountLocation) entity.StandInBeanCopy.fromData(_owner, (Bundle) o);
  }

  public Address geocodeSynchronously() {
    return null;
  }

  public void geocodeSynchronouslyIfNecessary() {
  }

  public gw.pl.persistence.core.Bundle getBundle() {
    return _owner.getBundle();
  }

  public Object getID() {
    return null;
  }

  protected entity.Address getOwner() {
    return _owner;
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
