// Stand-in for the host platform's AccountContact: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Set;

public class AccountContact extends com.elnovio._generated.entity.AccountContactInternal implements KeyableBean, FrozenSetMember {
  public static final EntityTypeReference<AccountContact> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountContact");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Account");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> CONTACT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Contact");
  public static final DynamicEntityPropertyInfoReference ID_DYNPROP = new DynamicEntityPropertyInfoReference<>("ID", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> TEMPORARYLASTUPDATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "TemporaryLastUpdateTime");

  public AccountContact(Bundle bundle) {
    bundle.add(this);
  }

  /** The commit's insert and update callbacks reach the program's implementation. */
  public void beforeInsert() {
    ((com.elnovio.pl.system.bundle.InsertCallback) StandInDelegates.get(this, "com.elnovio.pl.system.bundle.InsertCallback")).beforeInsert();
  }

  public void beforeUpdate() {
    ((com.elnovio.pl.system.bundle.UpdateCallback) StandInDelegates.get(this, "com.elnovio.pl.system.bundle.UpdateCallback")).beforeUpdate();
  }

  public entity.AccountContactRole addNewRole(typekey.AccountContactRole accountContactRole) {
    return ((com.elnovio.pc.domain.account.AccountContactPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountContactPublicMethods")).addNewRole(accountContactRole);
  }

  public void addToRoles(AccountContactRole accountContactRole) {
    StandInFieldStore.addTo(this, "Roles", accountContactRole);
    accountContactRole.setFieldValue("AccountContact", this);
  }

  public entity.AccountContact cloneAccountContact() {
    return ((com.elnovio.pc.domain.account.AccountContactPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountContactPublicMethods")).cloneAccountContact();
  }

  public Account getAccount() {
    return (Account) StandInFieldStore.get(this, "Account");
  }


  public Contact getContact() {
    return (Contact) StandInFieldStore.get(this, "Contact");
  }

  public entity.AccountContactRole getRole(typekey.AccountContactRole accountContactRole) {
    return ((com.elnovio.pc.domain.account.AccountContactPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountContactPublicMethods")).getRole(accountContactRole);
  }

  public AccountContactRole[] getRoles() {
    return StandInFieldStore.array(this, "Roles", AccountContactRole.class);
  }

  public boolean hasAnyRole(java.util.Set<typekey.AccountContactRole> set) {
    return ((com.elnovio.pc.domain.account.AccountContactPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountContactPublicMethods")).hasAnyRole(set);
  }

  public boolean hasRole(typekey.AccountContactRole accountContactRole) {
    return ((com.elnovio.pc.domain.account.AccountContactPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountContactPublicMethods")).hasRole(accountContactRole);
  }

  /** Active defaults to true, as a new account contact is active. */
  public boolean isActive() {
    Object value = StandInFieldStore.get(this, "Active");
    return value == null ? true : (Boolean) value;
  }

  public void markContactForAutoSync() {
    ((com.elnovio.pc.domain.account.AccountContactPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountContactPublicMethods")).markContactForAutoSync();
  }

  /** The program's merge of account contacts takes the merged one's roles. */
  public void merge(AccountContact accountContact) {
    ((gw.api.domain.account.Mergeable) StandInDelegates.get(this, "gw.api.domain.account.Mergeable")).merge(accountContact);
  }

  /** A role taken out of the account contact's roles is removed, as the roles are the account contact's own. */
  public void removeFromRoles(AccountHolder accountHolder) {
    StandInFieldStore.removeFrom(this, "Roles", accountHolder);
    accountHolder.remove();
  }

  /** The account contact leaves its account's contacts for the new account's, as its foreign key moves (the field store relinks it). */
  public void setAccount(Account account) {
    StandInFieldStore.set(this, "Account", account);
  }

  /** A removal reaches the program's implementation, which may refuse it. */
  public void removed() {
    StandInDelegates.callback(this, "removed");
  }
}
