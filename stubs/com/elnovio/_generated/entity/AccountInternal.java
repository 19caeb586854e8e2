// Stand-in for the host platform's AccountInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.entity.ResyncEvent;
import entity.Account;
import entity.AccountContact;
import entity.AccountLocation;
import entity.AccountProducerCode;
import entity.Policy;
import entity.PolicyPeriod;
import gw.pl.persistence.core.Key;
import typekey.AccountStatus;
import typekey.LanguageType;

/**
 * Setters write the named bean field, add-to methods link a child under a collection name through
 * StandInLinks, and combine, freeze, the copy and lock checks hand the call to the program's
 * account classes that DelegateLoader finds for this bean. setAccountHolderContactID loads the
 * bean for the key through the bundle and stores it as AccountHolderContact, so a null key clears
 * that field.
 */
public class AccountInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addEvent(ResyncEvent resyncEvent) {
  }

  public void addToAccountContacts(AccountContact accountContact) {
    StandInLinks.addTo(this, "AccountContacts", accountContact, AccountContact.class);
  }

  public void addToAccountLocations(AccountLocation accountLocation) {
    StandInLinks.addTo(this, "AccountLocations", accountLocation, AccountLocation.class);
  }

  public void addToProducerCodes(AccountProducerCode accountProducerCode) {
    StandInLinks.addTo(this, "ProducerCodes", accountProducerCode, AccountProducerCode.class);
  }

  public void combine(Account account) {
    ((com.elnovio.pc.domain.account.impl.AccountInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.account.impl.AccountInternalMethods")).combine(account);
  }

  public void copyAccountContactsReferencedByPeriod(PolicyPeriod policyPeriod) {
    ((com.elnovio.pc.domain.account.impl.AccountInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.account.impl.AccountInternalMethods")).copyAccountContactsReferencedByPeriod(policyPeriod);
  }

  public void copyAccountLocationsReferencedByPeriod(PolicyPeriod policyPeriod) {
    ((com.elnovio.pc.domain.account.impl.AccountInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.account.impl.AccountInternalMethods")).copyAccountLocationsReferencedByPeriod(policyPeriod);
  }

  public void freeze() {
    ((com.elnovio.pc.domain.account.impl.AccountInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.account.impl.AccountInternalMethods")).freeze();
  }

  public Object getAccountContactID() {
    return null;
  }

  public Policy getSourcePolicy() {
    return (Policy) ((entity.KeyableBean) this).getFieldValue("SourcePolicy");
  }

  public boolean hasExpiredPoliciesAndNoOpenJobs() {
    return ((com.elnovio.pc.domain.account.impl.AccountInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.account.impl.AccountInternalMethods")).hasExpiredPoliciesAndNoOpenJobs();
  }

  public boolean isLocked() {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).isLocked();
  }

  public boolean isLockedFromMerge() {
    return false;
  }

  /** Links the account to its holder's contact, which it reads as AccountHolderContact. */
  public void setAccountHolderContactID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("AccountHolderContact", key == null ? null : ((entity.KeyableBean) this).getBundle().loadBean(key));
  }

  public void setAccountNumber(String s) {
    ((entity.KeyableBean) this).setFieldValue("AccountNumber", s);
  }

  public void setAccountStatus(AccountStatus accountStatus) {
    ((entity.KeyableBean) this).setFieldValue("AccountStatus", accountStatus);
  }

  public void setAccountStatusUpdateTime(Object o) {
    ((entity.KeyableBean) this).setFieldValue("AccountStatusUpdateTime", o);
  }

  public void setDoNotDestroy(boolean b) {
    ((entity.KeyableBean) this).setFieldValue("DoNotDestroy", b);
  }

  public void setLinkContacts(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("LinkContacts", booleanValue);
  }

  public void setLockedFromMerge(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("LockedFromMerge", booleanValue);
  }

  public void setPrimaryLanguage(LanguageType languageType) {
    ((entity.KeyableBean) this).setFieldValue("PrimaryLanguage", languageType);
  }
}
