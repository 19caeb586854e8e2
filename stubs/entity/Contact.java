// Stand-in for the host platform's Contact: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.concurrent.Callable;
import typekey.CustomHistoryType;
import typekey.LanguageType;

public interface Contact extends Extractable, KeyableBean {
  EntityPropertyInfoReference ACCOUNTHOLDERCOUNT_PROP = null;
  EntityPropertyInfoReference ADDRESSBOOKUID_PROP = null;
  EntityPropertyInfoReference HOMEPHONE_PROP = null;
  DynamicEntityPropertyInfoReference ID_DYNPROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP = null;
  EntityPropertyInfoReference PREFERREDSETTLEMENTCURRENCY_PROP = null;
  EntityPropertyInfoReference PRIMARYADDRESS_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> PUBLICID_PROP = null;
  DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = null;
  EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = null;
  EntityPropertyInfoReference TAXID_PROP = null;
  EntityTypeReference<Contact> TYPE = null;
  EntityPropertyInfoReference WORKPHONE_PROP = null;

  default void addToOfficialIDs(PCOfficialID pcOfficialID) {
  }

  default History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable<String> callable) {
    return null;
  }

  default String getAddressBookUID() {
    return null;
  }

  default Object getAutoSync() {
    return null;
  }


  default Iterable<ContactAddress> getContactAddresses() {
    return null;
  }

  default String getDisplayName() {
    return null;
  }

  default Key getID() {
    return null;
  }


  default Address getPrimaryAddress() {
    return null;
  }

  default LanguageType getPrimaryLanguage() {
    return null;
  }

  default String getPublicID() {
    return null;
  }

  default typekey.Job getSubtype() {
    return null;
  }

  default boolean isNew() {
    return false;
  }

  default void remove() {
  }

  default void setAutoSync(Object o) {
  }

  default void setPrimaryAddress(Address address) {
  }

  default void setPublicID(String s) {
  }
}
