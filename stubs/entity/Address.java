// Stand-in for the host platform's Address: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.Country;
import typekey.State;

public class Address extends com.elnovio._generated.entity.AddressInternal implements Referenceable, KeyableBean {
  public static final EntityTypeReference<Address> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Address");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ADDRESSBOOKUID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "AddressBookUID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POSTALCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PostalCode");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Subtype");

  public Address() {
  }

  public Address(Bundle bundle) {
    bundle.add(this);
  }

  public boolean canRemove() {
    return ((com.elnovio.pc.domain.contact.impl.AddressCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.contact.impl.AddressCoreExtMethods")).canRemove();
  }

  public String getAddressLine1() {
    return (String) StandInFieldStore.get(this, "AddressLine1");
  }

  public String getAddressLine2() {
    return (String) StandInFieldStore.get(this, "AddressLine2");
  }

  public String getAddressLine3() {
    return (String) StandInFieldStore.get(this, "AddressLine3");
  }

  public String getCity() {
    return (String) StandInFieldStore.get(this, "City");
  }

  public Country getCountry() {
    return (Country) StandInFieldStore.get(this, "Country");
  }

  public typekey.GeocodeStatus getGeocodeStatus() {
    return (typekey.GeocodeStatus) StandInFieldStore.get(this, "GeocodeStatus");
  }

  public String getPostalCode() {
    return (String) StandInFieldStore.get(this, "PostalCode");
  }

  public AddressReplacement[] getReplaces() {
    return StandInFieldStore.array(this, "Replaces", AddressReplacement.class);
  }

  public Object getSpatialPoint() {
    return StandInFieldStore.get(this, "SpatialPoint");
  }

  public State getState() {
    return (State) StandInFieldStore.get(this, "State");
  }

  /** The subtype set on the bean, else the one of its entity class, as the platform gives it. */
  public typekey.Address getSubtype() {
    Object subtype = StandInFieldStore.get(this, "Subtype");
    return subtype != null ? (typekey.Address) subtype : typekey.Address.getTypeKey(getClass().getSimpleName());
  }

  public boolean isReferenced() {
    Object value = StandInFieldStore.get(this, "Referenced");
    return value == null ? false : (Boolean) value;
  }

  public boolean isSuccessfullyGeocoded() {
    Object value = StandInFieldStore.get(this, "SuccessfullyGeocoded");
    return value == null ? false : (Boolean) value;
  }

  public void setAddressLine1(Object o) {
    StandInFieldStore.set(this, "AddressLine1", o);
  }

  public void setAddressLine2(Object o) {
    StandInFieldStore.set(this, "AddressLine2", o);
  }

  public void setAddressLine3(Object o) {
    StandInFieldStore.set(this, "AddressLine3", o);
  }

  public void setAddressType(Object o) {
    StandInFieldStore.set(this, "AddressType", o);
  }

  public void setCity(String s) {
    StandInFieldStore.set(this, "City", s);
  }

  public void setCountry(Country country) {
    StandInFieldStore.set(this, "Country", country);
  }

  public void setPostalCode(Object o) {
    StandInFieldStore.set(this, "PostalCode", o);
  }

  public void setState(Object o) {
    StandInFieldStore.set(this, "State", o);
  }

  public void recordReference() {
    ((com.elnovio.pc.domain.archiving.ReferenceablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.archiving.ReferenceablePublicMethods")).recordReference();
  }

  /** A removal reaches the program's implementation, which may refuse it. */
  public void removed() {
    StandInDelegates.callback(this, "removed");
  }
}
