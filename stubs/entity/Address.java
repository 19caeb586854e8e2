// Stand-in for the host platform's Address: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.Country;
import typekey.State;

public class Address implements Referenceable, KeyableBean {
  public static EntityPropertyInfoReference ADDRESSBOOKUID_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference POSTALCODE_PROP;
  public static EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP;
  public static EntityTypeReference<Address> TYPE;

  protected Address() {
  }

  public Address(Bundle bundle) {
  }

  public boolean canRemove() {
    return false;
  }

  public Object getAddressLine1() {
    return null;
  }

  public Object getAddressLine2() {
    return null;
  }

  public Object getAddressLine3() {
    return null;
  }

  public String getCity() {
    return null;
  }

  public Country getCountry() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }

  public Object getGeocodeStatus() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public Object getPostalCode() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public Iterable<AddressReplacement> getReplaces() {
    return null;
  }

  public Object getSpatialPoint() {
    return null;
  }

  public State getState() {
    return null;
  }

  public boolean isReferenced() {
    return false;
  }

  public boolean isSuccessfullyGeocoded() {
    return false;
  }

  public void setAddressLine1(Object o) {
  }

  public void setAddressLine2(Object o) {
  }

  public void setAddressLine3(Object o) {
  }

  public void setAddressType(Object o) {
  }

  public void setCity(String s) {
  }

  public void setCountry(Country country) {
  }

  public void setPostalCode(Object o) {
  }

  public void setState(Object o) {
  }
}
