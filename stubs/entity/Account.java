// Stand-in for the host platform's Account: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.pc.domain.account.AccountQueryRestrictors;
import com.elnovio.pc.domain.account.AccountPublicMethods;
import com.elnovio.pc.domain.account.AccountFinder;
import gw.entity.ITypekeyPropertyInfo;
import gw.entity.ILinkPropertyInfo;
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

/**
 * Reads and writes fields through StandInFieldStore, keyed by property name, and passes domain
 * methods to the object StandInDelegates gives for this bean under the named class. The
 * constructor adds the new bean to the bundle it is given.
 */
public class Account extends com.elnovio._generated.entity.AccountInternal implements Extractable, UserRoleOwner, LinkedObjectContainer, BundleProvider, DestructionRootPinnable, Obfuscatable, KeyableBean, DocumentContainer, RootInfo, FrozenSetMember {
  public static final EntityTypeReference<Account> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Account");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNTHOLDERCONTACT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "AccountHolderContact");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ACCOUNTNUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "AccountNumber");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> ACCOUNTSTATUS_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "AccountStatus");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CreateTime");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> LINKCONTACTS_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "LinkContacts");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PRIMARYLOCATION_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "PrimaryLocation");
  public static final AccountFinder finder = AccountPublicMethods.finder;
  public static final AccountQueryRestrictors restrictors = AccountPublicMethods.restrictors;

  public Account(Bundle bundle) {
    bundle.add(this);
  }

  public entity.AccountContact addNewAccountContactForContact(entity.Contact person) {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).addNewAccountContactForContact(person);
  }

  public void addToJobGroups(JobGroup jobGroup) {
    StandInFieldStore.addTo(this, "JobGroups", jobGroup);
  }

  public void addToRoleAssignments(AccountUserRoleAssignment accountUserRoleAssignment) {
    StandInFieldStore.addTo(this, "RoleAssignments", accountUserRoleAssignment);
  }

  /**
   * In this stub, always returns null and creates no role.
   */
  public AccountContactRole cloneAccountContactRole() {
    return null;
  }

  public entity.AccountUserRoleAssignment createAndAddRoleAssignment() {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).createAndAddRoleAssignment();
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable<String> callable) {
    return ((gw.api.history.CustomHistory) StandInDelegates.get(this, "gw.api.history.CustomHistory")).createCustomHistoryEvent(customHistoryType, callable);
  }

  public entity.Submission createSubmission(gw.api.productmodel.Product product, entity.ProducerSelection producerSelection) {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).createSubmission(product, producerSelection);
  }

  public AccountContact getAccountContact() {
    return (AccountContact) StandInFieldStore.get(this, "AccountContact");
  }

  public AccountContact[] getAccountContacts() {
    return StandInFieldStore.array(this, "AccountContacts", AccountContact.class);
  }

  public entity.AccountHolder getAccountHolder() {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).getAccountHolder();
  }

  public Contact getAccountHolderContact() {
    return (Contact) StandInFieldStore.get(this, "AccountHolderContact");
  }

  public AccountLocation[] getAccountLocations() {
    return StandInFieldStore.array(this, "AccountLocations", AccountLocation.class);
  }

  public String getAccountNumber() {
    return (String) StandInFieldStore.get(this, "AccountNumber");
  }

  public AccountStatus getAccountStatus() {
    return (AccountStatus) StandInFieldStore.get(this, "AccountStatus");
  }


  public JobGroup[] getJobGroups() {
    return StandInFieldStore.array(this, "JobGroups", JobGroup.class);
  }

  public AutoNumberSequence getLocationAutoNumberSeq() {
    return (AutoNumberSequence) StandInFieldStore.get(this, "LocationAutoNumberSeq");
  }

  public typekey.Currency getPreferredCoverageCurrency() {
    return (typekey.Currency) StandInFieldStore.get(this, "PreferredCoverageCurrency");
  }

  public typekey.Currency getPreferredSettlementCurrency() {
    return (typekey.Currency) StandInFieldStore.get(this, "PreferredSettlementCurrency");
  }

  public LanguageType getPrimaryLanguage() {
    return (LanguageType) StandInFieldStore.get(this, "PrimaryLanguage");
  }

  public AccountLocation getPrimaryLocation() {
    return (AccountLocation) StandInFieldStore.get(this, "PrimaryLocation");
  }

  public AccountProducerCode[] getProducerCodes() {
    return StandInFieldStore.array(this, "ProducerCodes", AccountProducerCode.class);
  }

  /**
   * Reads the same "RoleAssignments" key that addToRoleAssignments adds to.
   */
  public AccountUserRoleAssignment[] getRoleAssignments_2() {
    return StandInFieldStore.array(this, "RoleAssignments", AccountUserRoleAssignment.class);
  }

  public AccountAccount[] getSourceRelatedAccounts() {
    return StandInFieldStore.array(this, "SourceRelatedAccounts", AccountAccount.class);
  }

  public AccountAccount[] getTargetRelatedAccounts() {
    return StandInFieldStore.array(this, "TargetRelatedAccounts", AccountAccount.class);
  }

  public entity.UserRoleAssignment getUserRoleAssignmentByRole(typekey.UserRole userRole) {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).getUserRoleAssignmentByRole(userRole);
  }

  /**
   * An unset flag reads as false here rather than failing on a null unboxing; isLinkContacts and
   * isLockedFromMerge do the same.
   */
  public boolean isArchived() {
    Object value = StandInFieldStore.get(this, "Archived");
    return value == null ? false : (Boolean) value;
  }

  public Boolean isLinkContacts() {
    Object value = StandInFieldStore.get(this, "LinkContacts");
    return value == null ? Boolean.FALSE : (Boolean) value;
  }

  public boolean isLockedFromMerge() {
    Object value = StandInFieldStore.get(this, "LockedFromMerge");
    return value == null ? false : (Boolean) value;
  }

  public entity.AccountContact maybeAddNewAccountContact(entity.Contact contact) {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).maybeAddNewAccountContact(contact);
  }

  public entity.AccountLocation newLocation() {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).newLocation();
  }

  /**
   * In this stub, this method does nothing.
   */
  public void recordReference() {
  }

  public void removeFromNotes(Note note) {
    StandInFieldStore.removeFrom(this, "Notes", note);
  }

  public void setAccountNumber(String s) {
    StandInFieldStore.set(this, "AccountNumber", s);
  }

  public void setAccountOrgType(Object o) {
    StandInFieldStore.set(this, "AccountOrgType", o);
  }

  public void setAccountStatus(AccountStatus accountStatus) {
    StandInFieldStore.set(this, "AccountStatus", accountStatus);
  }

  public void setIndustryCode(IndustryCode industryCode) {
    StandInFieldStore.set(this, "IndustryCode", industryCode);
  }

  public void setLocationAutoNumberSeq(AutoNumberSequence autoNumberSequence) {
    StandInFieldStore.set(this, "LocationAutoNumberSeq", autoNumberSequence);
  }

  public void setPreferredCoverageCurrency(Currency currency) {
    StandInFieldStore.set(this, "PreferredCoverageCurrency", currency);
  }

  public void setPreferredSettlementCurrency(Currency currency) {
    StandInFieldStore.set(this, "PreferredSettlementCurrency", currency);
  }

  public entity.Policy[] transferPolicies(entity.Policy[] policys, entity.Account account) {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).transferPolicies(policys, account);
  }

  public entity.LossFinancials[] getLossFinancials() {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).getLossFinancials();
  }

  public entity.NameClearanceResult performNameClearance(entity.PolicyProductRoot root) {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).performNameClearance(root);
  }

  public java.util.List<entity.ProductSelection> getAvailableProducts(entity.PolicyProductRoot root) {
    return ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).getAvailableProducts(root);
  }

  public void mergeWithAccount(entity.Account account) {
    ((com.elnovio.pc.domain.account.AccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountPublicMethods")).mergeWithAccount(account);
  }

  /** The commit's insert and update callbacks reach the program's implementation. */
  public void beforeInsert() {
    // Passes the callback name to StandInDelegates, which handles the call for this bean.
    StandInDelegates.callback(this, "beforeInsert");
  }

  public void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }
}
