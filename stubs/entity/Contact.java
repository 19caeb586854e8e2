// Stand-in for the host platform's Contact: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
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

public interface Contact extends com.elnovio._generated.entity.ContactInternal, Extractable, KeyableBean, DestructionRootPinnable, Obfuscatable, RootInfo {
  EntityTypeReference<Contact> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Contact");
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNTHOLDERCOUNT_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "AccountHolderCount");
  EntityPropertyInfoReference<IColumnPropertyInfo> ADDRESSBOOKUID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "AddressBookUID");
  EntityPropertyInfoReference<IColumnPropertyInfo> HOMEPHONE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Homephone");
  DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Name");
  EntityPropertyInfoReference<IEntityPropertyInfo> PREFERREDSETTLEMENTCURRENCY_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PreferredSettlementCurrency");
  EntityPropertyInfoReference<ILinkPropertyInfo> PRIMARYADDRESS_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "PrimaryAddress");
  EntityPropertyInfoReference<IColumnPropertyInfo> PUBLICID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PublicID");
  DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);
  EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Subtype");
  EntityPropertyInfoReference<IColumnPropertyInfo> TAXID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Taxid");
  EntityPropertyInfoReference<IColumnPropertyInfo> WORKPHONE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "WorkPhone");

  /** The contact's name as the platform shows it: a person's first and last name, else its Name. */
  default String getDisplayName() {
    Object first = StandInFieldStore.get(this, "FirstName");
    Object last = StandInFieldStore.get(this, "LastName");
    if (first == null && last == null) {
      return (String) StandInFieldStore.get(this, "Name");
    }
    return ((first == null ? "" : first + " ") + (last == null ? "" : last)).trim();
  }

  default void addToOfficialIDs(PCOfficialID pcOfficialID) {
    StandInFieldStore.addTo(this, "OfficialIDs", pcOfficialID);
  }

  default History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable<String> callable) {
    return ((gw.api.history.CustomHistory) StandInDelegates.get(this, "gw.api.history.CustomHistory")).createCustomHistoryEvent(customHistoryType, callable);
  }

  default String getAddressBookUID() {
    return (String) StandInFieldStore.get(this, "AddressBookUID");
  }

  default typekey.AutoSync getAutoSync() {
    return (typekey.AutoSync) StandInFieldStore.get(this, "AutoSync");
  }


  default ContactAddress[] getContactAddresses() {
    return StandInFieldStore.array(this, "ContactAddresses", ContactAddress.class);
  }


  default Address getPrimaryAddress() {
    return (Address) StandInFieldStore.get(this, "PrimaryAddress");
  }

  default LanguageType getPrimaryLanguage() {
    return (LanguageType) StandInFieldStore.get(this, "PrimaryLanguage");
  }

  /** The subtype set on the bean, else the one of its entity class, as the platform gives it. */
  default typekey.Contact getSubtype() {
    Object subtype = StandInFieldStore.get(this, "Subtype");
    return subtype != null ? (typekey.Contact) subtype : typekey.Contact.getTypeKey(getClass().getSimpleName());
  }

  default void setAutoSync(Object o) {
    StandInFieldStore.set(this, "AutoSync", o);
  }

  default void setPrimaryAddress(Address address) {
    StandInFieldStore.set(this, "PrimaryAddress", address);
  }

  default void setPublicID(String s) {
    StandInFieldStore.set(this, "PublicID", s);
  }
}
