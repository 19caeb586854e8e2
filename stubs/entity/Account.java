// Stand-in for the host platform's Account: only the members this code base calls.
package entity;

import gw.api.domain.document.DocumentContainer;
import gw.api.domain.linkedobject.LinkedObjectContainer;
import gw.api.productmodel.Product;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.concurrent.Callable;
import typekey.AccountStatus;
import typekey.Currency;
import typekey.CustomHistoryType;
import typekey.LanguageType;

public class Account implements Extractable, UserRoleOwner, LinkedObjectContainer, BundleProvider, DestructionRootPinnable, KeyableBean, DocumentContainer, AccountContactRole {
  public static EntityPropertyInfoReference ACCOUNTHOLDERCONTACT_PROP;
  public static EntityPropertyInfoReference ACCOUNTNUMBER_PROP;
  public static EntityPropertyInfoReference ACCOUNTSTATUS_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference LINKCONTACTS_PROP;
  public static EntityPropertyInfoReference PRIMARYLOCATION_PROP;
  public static EntityTypeReference<Account> TYPE;
  public static Object finder;
  public static Object restrictors;

  public Account(Bundle bundle) {
  }

  public AccountContact addNewAccountContactForContact(Person person) {
    return null;
  }

  public void addToJobGroups(JobGroup jobGroup) {
  }

  public void addToRoleAssignments(AccountUserRoleAssignment accountUserRoleAssignment) {
  }

  public AccountContactRole cloneAccountContactRole() {
    return null;
  }

  public UserRoleAssignmentDelegate createAndAddRoleAssignment() {
    return null;
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable<String> callable) {
    return null;
  }

  public Submission createSubmission(Product product, ProducerSelection producerSelection) {
    return null;
  }

  public AccountContact getAccountContact() {
    return null;
  }

  public AccountContact[] getAccountContacts() {
    return null;
  }

  public AccountHolder getAccountHolder() {
    return null;
  }

  public Contact getAccountHolderContact() {
    return null;
  }

  public AccountLocation[] getAccountLocations() {
    return null;
  }

  public String getAccountNumber() {
    return null;
  }

  public AccountStatus getAccountStatus() {
    return null;
  }


  public Key getID() {
    return null;
  }

  public Iterable<JobGroup> getJobGroups() {
    return null;
  }

  public AutoNumberSequence getLocationAutoNumberSeq() {
    return null;
  }

  public Object getPreferredCoverageCurrency() {
    return null;
  }

  public Object getPreferredSettlementCurrency() {
    return null;
  }

  public LanguageType getPrimaryLanguage() {
    return null;
  }

  public AccountLocation getPrimaryLocation() {
    return null;
  }

  public Iterable<AccountProducerCode> getProducerCodes() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public JobUserRoleAssignment[] getRoleAssignments_2() {
    return null;
  }

  public Iterable<AccountAccount> getSourceRelatedAccounts() {
    return null;
  }

  public Iterable<AccountAccount> getTargetRelatedAccounts() {
    return null;
  }

  public Assignable getUserRoleAssignmentByRole(typekey.UserRole userRole) {
    return null;
  }

  public boolean isArchived() {
    return false;
  }

  public Boolean isLinkContacts() {
    return null;
  }

  public boolean isLockedFromMerge() {
    return false;
  }

  public boolean isNew() {
    return false;
  }

  public AccountContact maybeAddNewAccountContact(Contact contact) {
    return null;
  }

  public AccountLocation newLocation() {
    return null;
  }

  public void recordReference() {
  }

  public void removeFromNotes(Note note) {
  }

  public void setAccountNumber(String s) {
  }

  public void setAccountOrgType(Object o) {
  }

  public void setAccountStatus(AccountStatus accountStatus) {
  }

  public void setIndustryCode(IndustryCode industryCode) {
  }

  public void setLocationAutoNumberSeq(AutoNumberSequence autoNumberSequence) {
  }

  public void setPreferredCoverageCurrency(Currency currency) {
  }

  public void setPreferredSettlementCurrency(Currency currency) {
  }

  public void transferPolicies(Policy[] policys, Account account) {
  }
}
