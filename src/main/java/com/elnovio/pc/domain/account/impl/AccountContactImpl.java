/*
 * Supplies AccountContact behaviour. Before insert or update, if the contact link has changed, it
 * refreshes the contact denorms on policy periods and policy contact roles that still reference
 * the original contact, collecting them from both the database and the current bundle. It also
 * classifies the contact as person or company and guards removal. It builds queries for the open
 * jobs and current policies tied to this account contact, and manages roles keyed by subtype.
 * Every read of contact, account and roles goes through the owning entity.
 */
package com.elnovio.pc.domain.account.impl;

import com.elnovio.pc.domain.account.AccountContactPublicMethods;
import com.elnovio.pc.system.bundle.BundleUtil;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.database.EmptyQueryProcessor;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.DateTimeUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Account;
import entity.AccountContact;
import entity.AccountContactRole;
import entity.AccountContactView;
import entity.AccountHolder;
import entity.Company;
import entity.Contact;
import entity.Job;
import entity.Person;
import entity.Policy;
import entity.PolicyContactRole;
import entity.PolicyPeriod;
import entity.PolicyPeriodSummary;

import gw.api.database.GroupingQuery;
import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.effdate.EffDatedFinderUtil;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.plugin.contact.IAccountContactPlugin;
import gw.plugin.contact.IContactConfigPlugin;
import gw.util.Predicate;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.apache.commons.lang.ObjectUtils;

import typekey.AutoSync;
import typekey.ContactType;

public class AccountContactImpl extends AbstractEditableRetireableBeanProxy implements InsertCallback, UpdateCallback,
      AccountContactPublicMethods {

  public AccountContactImpl(AccountContact owner) {
    super(owner);
  }

  @Override
  protected AccountContact getOwner() {
    return (AccountContact) super.getOwner();
  }

  @Override
  public void beforeInsert() {
    beforeCommit();
  }

  @Override
  public void beforeUpdate() {
    beforeCommit();
  }

  /**
   * Both steps do nothing unless the contact link changed in this bundle.
   */
  private void beforeCommit() {
    updatePolicyPeriodContactDenorms();
    updatePolicyContactRoleContactDenorm();
  }

  private void updatePolicyPeriodContactDenorms() {
    if (isFieldChanged(AccountContact.CONTACT_PROP.get())) {
      // The query searches for the contact's original value, which finds records whose denorm
      // still points at the replaced contact.
      for (PolicyPeriod period : getPeriodsReferencingOriginalContactFromDBAndBundle()) {
        // Archived periods are given the new contact directly
        if (period.isArchived()) {
          period.updateContactDenormsWhenArchived(getContact());
        } else {
          // A non-archived period recomputes its denorms from its own data rather than being given
          // the contact.
          period.updateContactDenorms();
        }
      }
    }
  }

  /**
   * Finds the periods whose primary named insured denorm points at the original contact, from both the
   * database and the bundle.
   */
  private Collection<PolicyPeriod> getPeriodsReferencingOriginalContactFromDBAndBundle() {
    Query<PolicyPeriod> query = getPeriodsReferencingOriginalContactQuery();
    Predicate<PolicyPeriod> findAllMatchingPeriods = new Predicate<PolicyPeriod>() {
      @Override
      public boolean evaluate(PolicyPeriod period) {
        // The period is re-sliced at its edit effective date so that the primary named insured
        // read below is the one in force then.
        period = period.getSlice(period.getEditEffectiveDate());

        PolicyContactRole pcr = period.isArchived() ? null : period.getPrimaryNamedInsured();
        // Archived periods always fail this test because pcr is null. Matching is on the
        // AccountContact ID, so bundle periods whose primary named insured belongs to this account
        // contact match even if their denorm has already changed.
        return pcr != null && InternalMethods.internal(pcr.getAccountContactRole()).getAccountContactID().equals(AccountContactImpl.this.getID());
      }
    };
    return BundleUtil.getKeyableBeansFromDBAndBundle(query, findAllMatchingPeriods, getBundle(), PolicyPeriod.TYPE.get());
  }

  private Query<PolicyPeriod> getPeriodsReferencingOriginalContactQuery() {
    // getOriginalValue returns the contact key as it was before this bundle changed it. For
    // example, if the contact is switched from X to Y, the query returns periods whose PNI denorm
    // still equals X.
    Key originalContact = (Key) getOriginalValue(AccountContact.CONTACT_PROP.get());
    Query<PolicyPeriod> query = Queries.createQuery(PolicyPeriod.TYPE.get());
    query.compare(PolicyPeriod.PNICONTACTDENORM_PROP.get(), Relop.Equals, originalContact);
    return query;
  }

  private void updatePolicyContactRoleContactDenorm() {
    if (isFieldChanged(AccountContact.CONTACT_PROP.get())) {
      for (PolicyContactRole pcr : getPolicyContactRolesReferencingOriginalContactFromDBAndBundle()) {
        // Roles on archived branches are left untouched.
        if (!pcr.getBranch().isArchived()) {
            // On a locked branch the unsliced role is denormalized; otherwise the role is sliced
            // at its own effective date first.
            if(InternalMethods.internal(pcr.getBranch()).isLocked()) {
              pcr = pcr.getUnsliced();
            } else {
              pcr = pcr.getSlice(pcr.getEffectiveDate());
            }

            InternalMethods.asPolicyContactRoleInternal(pcr).denormalizeContact();
        }
      }
    }
  }

  /**
   * Gets the PCRs for this AccountContact that reference the original contact, from both the bundle and the
   * database.
   */
  private Collection<PolicyContactRole> getPolicyContactRolesReferencingOriginalContactFromDBAndBundle() {
    Query<PolicyContactRole> query = getPolicyContactRolesReferencingOriginalContactQuery();
    Predicate<PolicyContactRole> findAllMatchingPolicyContactRoles = new Predicate<PolicyContactRole>() {
      @Override
      public boolean evaluate(PolicyContactRole pcr) {
        // A role matches only if it belongs to this account contact and is effective at its own
        // effective date.
        return InternalMethods.internal(pcr.getAccountContactRole()).getAccountContactID().equals(AccountContactImpl.this.getID())
              && pcr.isEffective(pcr.getEffectiveDate());
      }
    };
    return BundleUtil.getKeyableBeansFromDBAndBundle(query, findAllMatchingPolicyContactRoles, getBundle(), PolicyContactRole.TYPE.get());
  }

  /**
   * Builds a query for the PCRs whose contact denorm is the original contact, excluding zero-width versions.
   */
  private Query<PolicyContactRole> getPolicyContactRolesReferencingOriginalContactQuery() {
    Key originalContact = (Key) getOriginalValue(AccountContact.CONTACT_PROP.get());
    IEntityType pcrType = PolicyContactRole.TYPE.get();
    Query<PolicyContactRole> query = Queries.createQuery(pcrType);
    query.compare(PolicyContactRole.CONTACTDENORM_PROP.get(), Relop.Equals, originalContact);
    // Zero-width effective-dated versions are excluded, so only versions that span time are
    // refreshed.
    EffDatedFinderUtil.addZeroWidthRestrictions(query);
    return query;
  }

  @Override
  public ContactType getContactType() {
    // A missing contact throws. Person is tested before Company, so a type that passes both tests
    // is reported as a person. Any other type throws with the type and the contact.
    Contact contact = getContact();
    if (contact == null) {
      throw new RuntimeException(
            new DisplayKey("Java.AccountContact.NoContactDefined").localize());
    }
    if (TypeUtil.isNominallyOrStructurallyAssignable(Person.TYPE.get(), contact.getIntrinsicType())) {
      return ContactType.TC_PERSON;
    }
    if (TypeUtil.isNominallyOrStructurallyAssignable(Company.TYPE.get(), contact.getIntrinsicType())) {
      return ContactType.TC_COMPANY;
    }
    throw new RuntimeException(
          new DisplayKey("Java.AccountContact.InvalidContactType").localize(new Object[]{contact.getIntrinsicType(), contact}));
  }

  @Override
  public boolean isPerson() {
    // isPerson and isCompany propagate the exceptions thrown by getContactType.
    return getContactType().equals(ContactType.TC_PERSON);
  }

  @Override
  public boolean isCompany() {
    return getContactType().equals(ContactType.TC_COMPANY);
  }

  @Override
  public boolean canRemove() {
    // An account holder can be removed only when its account is itself marked for deletion in this
    // bundle. Otherwise, any single role that refuses removal blocks the whole contact.
    if (isAccountHolder() && !com.elnovio.pl.system.internal.InternalMethods.asBundleInternal(getBundle()).isForDelete(getAccount().getID())) {
      return false;
    }

    for (AccountContactRole role : getRoles()) {
      if (!role.canRemove()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void removed() {
    // This repeats the account-holder test so that case gets its own message before the generic
    // canRemove failure.
    if (isAccountHolder() && !com.elnovio.pl.system.internal.InternalMethods.asBundleInternal(getBundle()).isForDelete(getAccount().getID())) {
        throw new UserDisplayableException(new DisplayKey("Java.Error.Account.CannotRemoveAccountHolder"));
    }

    if (!canRemove()) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.Account.CannotRemoveContact"), new Object[]{
            getIntrinsicType().getTypeInfo().getDisplayName(),
            getOwner().getDisplayName()
      });
    }
    // The base removal runs only after both guards pass.
    super.removed();
  }

  private boolean isAccountHolder() {
    for (AccountContactRole role : getRoles()) {
      if (TypeUtil.isNominallyOrStructurallyAssignable(role.getIntrinsicType(), AccountHolder.TYPE.get())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public IQueryBeanResult<Job> getAssociatedOpenJobs() {
    // A temporary bean returns an empty result without querying.
    if (isTemporary()) {
      return (IQueryBeanResult) new EmptyQueryProcessor(Job.TYPE.get());
    }
    // Select jobs if in the unarchived database there are jobs not archived with the PCR for this AccountContact.
    Query<Job> unarchivedQuery = (Query) Job.restrictors.open().buildQuery(Job.TYPE.get());
    Table periodTable = unarchivedQuery.subselect(Job.ID_PROP.get(), InOperation.CompareIn, PolicyPeriod.JOB_PROP.get());
    periodTable.compare(PolicyPeriod.ARCHIVESTATE_PROP.get(), Relop.Equals, null);
    // Use dynamic link property to walk through effective dated intermediate table
    Table policyContactRoleTable = periodTable.join((ILinkPropertyInfo) PolicyContactRole.BRANCHID_DYNPROP.get(PolicyContactRole.TYPE.get()));
    Table accountContactRoleTable = policyContactRoleTable.join((ILinkPropertyInfo) PolicyContactRole.ACCOUNTCONTACTROLE_PROP.get());
    accountContactRoleTable.compare(AccountContactRole.ACCOUNTCONTACT_PROP.get(), Relop.Equals, getID());
    // Select jobs with archived periods whose PNI is this contact on this account.
    Query<Job> archivedQuery = (Query) Job.restrictors.open().buildQuery(Job.TYPE.get());
    Table archivedPeriodTable = archivedQuery.subselect(Job.ID_PROP.get(), InOperation.CompareIn, PolicyPeriod.JOB_PROP.get());
    archivedPeriodTable.compare(PolicyPeriod.ARCHIVESTATE_PROP.get(), Relop.NotEquals, null);
    archivedPeriodTable.compare(PolicyPeriod.PNICONTACTDENORM_PROP.get(), Relop.Equals, getOwner().getContact());
    archivedPeriodTable.join((ILinkPropertyInfo) PolicyPeriod.POLICY_PROP.get()).join((ILinkPropertyInfo) Policy.ACCOUNT_PROP.get())
        .compare(Account.ID_PROP.get(), Relop.Equals, getAccount());

    return unarchivedQuery.union(archivedQuery).select();
  }

  @Override
  public IQueryBeanResult<PolicyPeriodSummary> getAssociatedPolicies() {
    // As with jobs, a temporary bean skips the query and returns an empty result.
    if (isTemporary()) {
      return (IQueryBeanResult) new EmptyQueryProcessor(PolicyPeriodSummary.TYPE.get());
    }

    // This query finds periods that have a policy contact role linked to this account contact.
    // Distinct is set because one period can have several such roles.
    Query<PolicyPeriodSummary> query = Queries.createQuery(PolicyPeriodSummary.TYPE.get());
    query.withDistinct(true);

    addPolicyPeriodCriteria(query);
    Table policyContactRoleTable =
          query.subselect(PolicyPeriod.ID_PROP.get(), InOperation.CompareIn, PolicyContactRole.BRANCHID_DYNPROP.get(PolicyContactRole.TYPE.get()));
    Table accountContactRoleTable =
          policyContactRoleTable.join((ILinkPropertyInfo) PolicyContactRole.ACCOUNTCONTACTROLE_PROP.get());
    accountContactRoleTable
          .compare(AccountContactRole.ACCOUNTCONTACT_PROP.get(), Relop.Equals, getID());

    // This second query adds periods on this account's policies where the contact is the primary
    // named insured. The union merges both sets.
    Query<PolicyPeriodSummary> pniQuery = Queries.createQuery(PolicyPeriodSummary.TYPE.get());
    pniQuery.withDistinct(true);
    addPolicyPeriodCriteria(pniQuery);
    Table policyTable =
          pniQuery.subselect(PolicyPeriod.POLICY_PROP.get(), InOperation.CompareIn, Policy.ID_DYNPROP.get(Policy.TYPE.get()));
    policyTable.compare(Policy.ACCOUNT_PROP.get(), Relop.Equals, getAccount());
    pniQuery.compare(PolicyPeriod.PNICONTACTDENORM_PROP.get(), Relop.Equals, getContactID());

    GroupingQuery<PolicyPeriodSummary> union = pniQuery.union(query);
    return union.select();
  }

  /**
   * Keeps only locked, numbered, most-recent-model periods whose end is after the current time,
   * read at call time. A period that ended yesterday is excluded.
   */
  private void addPolicyPeriodCriteria( Query query ){
    query.compare(PolicyPeriod.LOCKED_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, true);
    query.compare(PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.NotEquals, null);
    query.compare(PolicyPeriod.MOST_RECENT_MODEL_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, true);
    query.compare(PolicyPeriod.PERIOD_END_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.GreaterThan, DateTimeUtil.getNow());
  }

  @Override
  public AccountContactRole addNewRole(typekey.AccountContactRole type) {
    // Checks run in order: the role type must be available, the contact type must be allowed that
    // role, and the contact must not already hold that subtype. Each failure throws a
    // user-displayable error.
    IContactConfigPlugin contactConfigPlugin = (IContactConfigPlugin) PLDependencies.getPluginConfig().getPlugin(IContactConfigPlugin.class);
    if (! contactConfigPlugin.isAccountContactTypeAvailable(type)) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.Account.AccountContact.RoleNotAvailable"), new Object[]{
            type.getUnlocalizedName()
      });
    } else if (! contactConfigPlugin.canBeRole(getContactType(), type)) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.Account.AccountContact.CannotCreateRoleForType"), new Object[]{
        type.getUnlocalizedName(),
        getContactType()
      });
    }

    for (AccountContactRole role : getRoles()) {
      if (ObjectUtils.equals(role.getSubtype(), type)) {
        throw new UserDisplayableException(new DisplayKey("Java.Error.Account.AccountContact.ContactAlreadyHasRole"), new Object[]{
          type.getUnlocalizedName(),
          getOwner()
        });
      }
    }

    // The role is created in this contact's bundle and attached to this contact before initialize
    // runs.
    AccountContactRole role = (AccountContactRole) AccountContactRole.TYPE.newInstance(getBundle(), type);
    addToRoles(role);
    role.initialize();

    return role;
  }

  @Override
  public AccountContactRole getRole(typekey.AccountContactRole type) {
    // Returns the first role whose subtype matches, or null if none match.
    for (AccountContactRole role : getRoles()) {
      if (ObjectUtils.equals(role.getSubtype(), type)) {
        return role;
      }
    }
    return null;
  }

  @Override
  public boolean hasRole(typekey.AccountContactRole type) {
    // Delegates with a one-element set. hasAnyRole returns false for an empty set or a contact
    // with no roles.
    return hasAnyRole(Collections.singleton(type));
  }

  @Override
  public boolean hasAnyRole(Set<typekey.AccountContactRole> types) {
    for (AccountContactRole role : getRoles()) {
      if (types.contains(role.getSubtype())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public AccountContactView getAccountContactView() {
    // A new account contact cannot be found by query, so an in-memory view is built instead. An
    // existing one is looked up by its ID.
    if (getOwner().isNew()) {
      return getView();
    }
    Query<AccountContactView> q = Queries.createQuery(AccountContactView.TYPE.get());
    q.compare(AccountContact.ID_PROP.get(), Relop.Equals, getID());

    return (AccountContactView) q.select().getAtMostOneRow();
  }

  /**
   * The view is created in the owner's bundle and copies the contact's display name and subtype.
   */
  private AccountContactView getView() {
    AccountContactView accountContactView = new AccountContactView(getOwner().getBundle());
    accountContactView.setAccountContact(getOwner());
    InternalMethods.internal(accountContactView).setAccountContactID(getID());
    accountContactView.setContactDisplayName(getOwner().getContact().getDisplayName());
    accountContactView.setContactSubtype(getOwner().getContact().getSubtype());
    return accountContactView;
  }

  @Override
  public AccountContact cloneAccountContact() {
    // After the base copy is made in the same bundle, the plugin copies extension data from the
    // original onto the clone.
    AccountContact accountContactClone = (AccountContact) createNewBeanFromData(getBundle(), false);
    IAccountContactPlugin plugin = (IAccountContactPlugin) PLDependencies.getPluginConfig().getPlugin(IAccountContactPlugin.class);
    plugin.cloneExtensions(getOwner(), accountContactClone);
    return accountContactClone;
  }

  @Override
  public void markContactForAutoSync() {
    Contact contact = getOwner().getContact();
    // A contact marked DISALLOW keeps that value; any other value becomes ALLOW.
    if (contact.getAutoSync() != AutoSync.TC_DISALLOW) {
      contact.setAutoSync(AutoSync.TC_ALLOW);
    }
  }

  private Contact getContact() {
    return getOwner().getContact();
  }

  private Account getAccount() {
    return getOwner().getAccount();
  }

  private Key getContactID() {
    return InternalMethods.internal(getOwner()).getContactID();
  }

  private void addToRoles(AccountContactRole element) {
    InternalMethods.internal(getOwner()).addToRoles(element);
  }

  private AccountContactRole[] getRoles() {
    return getOwner().getRoles();
  }

}
