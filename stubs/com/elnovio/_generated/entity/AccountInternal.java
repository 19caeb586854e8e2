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

public class AccountInternal {
  public void addEvent(ResyncEvent resyncEvent) {
  }

  public void addToAccountContacts(AccountContact accountContact) {
  }

  public void addToAccountLocations(AccountLocation accountLocation) {
  }

  public void addToProducerCodes(AccountProducerCode accountProducerCode) {
  }

  public void combine(Account account) {
  }

  public void copyAccountContactsReferencedByPeriod(PolicyPeriod policyPeriod) {
  }

  public void copyAccountLocationsReferencedByPeriod(PolicyPeriod policyPeriod) {
  }

  public void freeze() {
  }

  public Object getAccountContactID() {
    return null;
  }

  public Policy getSourcePolicy() {
    return null;
  }

  public boolean hasExpiredPoliciesAndNoOpenJobs() {
    return false;
  }

  public boolean isLocked() {
    return false;
  }

  public boolean isLockedFromMerge() {
    return false;
  }

  public void setAccountHolderContactID(Key key) {
  }

  public void setAccountNumber(String s) {
  }

  public void setAccountStatus(AccountStatus accountStatus) {
  }

  public void setAccountStatusUpdateTime(Object o) {
  }

  public void setDoNotDestroy(boolean b) {
  }

  public void setLinkContacts(Boolean booleanValue) {
  }

  public void setLockedFromMerge(Boolean booleanValue) {
  }

  public void setPrimaryLanguage(LanguageType languageType) {
  }
}
