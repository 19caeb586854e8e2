// Stand-in for the host platform's AccountContact: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Set;

public class AccountContact implements KeyableBean {
  public static EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP;
  public static EntityPropertyInfoReference CONTACT_PROP;
  public static DynamicEntityPropertyInfoReference ID_DYNPROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference TEMPORARYLASTUPDATETIME_PROP;
  public static EntityTypeReference<AccountContact> TYPE;

  public AccountContact(Bundle bundle) {
  }

  public AccountContactRole addNewRole(typekey.AccountContactRole accountContactRole) {
    return null;
  }

  public void addToRoles(AccountContactRole accountContactRole) {
  }

  public AccountContact cloneAccountContact() {
    return null;
  }

  public Account getAccount() {
    return null;
  }


  public Contact getContact() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }

  public AccountContactRole getRole(typekey.AccountContactRole accountContactRole) {
    return null;
  }

  public AccountContactRole[] getRoles() {
    return null;
  }

  public boolean hasAnyRole(Set<typekey.AccountContactRole> set) {
    return false;
  }

  public boolean hasRole(typekey.AccountContactRole accountContactRole) {
    return false;
  }

  public boolean isActive() {
    return false;
  }

  public boolean isNew() {
    return false;
  }

  public void markContactForAutoSync() {
  }

  public void merge(AccountContact accountContact) {
  }

  public void removeFromRoles(AccountHolder accountHolder) {
  }

  public void setAccount(Account account) {
  }
}
