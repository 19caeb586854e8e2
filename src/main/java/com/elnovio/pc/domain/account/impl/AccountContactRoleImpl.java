package com.elnovio.pc.domain.account.impl;

import com.google.common.collect.Iterables;
import com.elnovio.pc.domain.account.AccountContactRolePublicMethods;
import com.elnovio.pc.domain.archiving.impl.ReferenceableImpl;
import com.elnovio.pc.domain.archiving.impl.ReferenceableInternalMethods;
import com.elnovio.pc.system.bundle.BundleUtil;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.AccountContact;
import entity.AccountContactRole;
import entity.AccountContactRoleReplacement;
import entity.Contact;
import entity.PolicyContactRole;
import entity.PolicyPeriod;
import entity.Referenceable;

import gw.api.database.BooleanExpression;
import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.database.Table;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.plugin.contact.IAccountContactRolePlugin;
import gw.util.Predicate;

import java.util.Collection;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Domain Object Entity Implementation
 */
public class AccountContactRoleImpl
    extends AbstractEditableRetireableBeanProxy
    implements InsertCallback, UpdateCallback, AccountContactRolePublicMethods, ReferenceableInternalMethods {

    private final ReferenceableImpl _referenceableDelegate;

    public AccountContactRoleImpl(AccountContactRole owner) {
      super(owner);
      this._referenceableDelegate = new ReferenceableImpl(owner);
    }

    @Override
    protected AccountContactRole getOwner() {
      return (AccountContactRole)super.getOwner();
    }

    public void beforeInsert() {
      this.beforeCommit();
    }

    public void beforeUpdate() {
      this.beforeCommit();
    }

    /**
     * Runs from both insert and update. Each step acts only when this bean's AccountContact field
     * has changed in the bundle, so saving an unrelated field queries nothing.
     */
    private void beforeCommit() {
      this.updatePolicyPeriodContactDenorms();
      this.updatePolicyContactRoleContactDenorm();
    }

    private void updatePolicyPeriodContactDenorms() {
      if (isFieldChanged(AccountContactRole.ACCOUNTCONTACT_PROP.get())) {
        // Archived periods receive the role's current Contact explicitly; live periods recompute
        // their own contact denorms.
        for (PolicyPeriod period : this.getPeriodsReferencingOriginalAccountContactFromDBAndBundle()) {
          if (period.isArchived()) {
            period.updateContactDenormsWhenArchived(this.getAccountContact().getContact());
          } else {
            period.updateContactDenorms();
          }

        }
      }

    }

    /**
     * Returns a collection of PolicyPeriods in the bundle/DB which reference the role's Original AccountContact
     * at its effective date.
     */
    private Collection<PolicyPeriod> getPeriodsReferencingOriginalAccountContactFromDBAndBundle() {
      Query<PolicyPeriod> query = this.getPeriodsReferencingOriginalAccountContactQuery();
      // The database side matches on the original contact only, so each candidate is re-checked
      // here. It must be sliced at its edit effective date and have a primary named insured whose
      // role ID is this role.
      Predicate<PolicyPeriod> findAllMatchingPolicyPeriods = period -> {
        period = period.getSlice(period.getEditEffectiveDate());
        PolicyContactRole pcr = period.getPrimaryNamedInsured();
        return pcr != null && InternalMethods.internal(pcr).getAccountContactRoleID().equals(getID());
      };

      // Combines matching beans from the database with those already in this bundle, so pending
      // in-memory changes are seen as well.
      return BundleUtil.getKeyableBeansFromDBAndBundle(query, findAllMatchingPolicyPeriods, getBundle(),
          PolicyPeriod.TYPE.get());
    }

    /**
     * @return Query of PolicyPeriods which Reference the role's Original AccountContact at its effective date.
     */
    private Query<PolicyPeriod> getPeriodsReferencingOriginalAccountContactQuery() {
      // The value from before this bundle's change, so periods still denormalized to the old
      // contact are the ones found.
      Key originalAccountContact = (Key)getOriginalValue(AccountContactRole.ACCOUNTCONTACT_PROP.get());

      // @formatter:off
      Query<PolicyPeriod> query = Queries.createQuery(PolicyPeriod.TYPE.get());
      // Keeps periods whose primary named insured contact denorm is a Contact belonging to the
      // original AccountContact.
      Table<PolicyPeriod> contactTable = query.subselect(PolicyPeriod.PNICONTACTDENORM_PROP.get(),
          InOperation.CompareIn, Contact.ID_PROP.get());
      Table<PolicyPeriod> accountContactTable = contactTable.join((ILinkPropertyInfo) AccountContact.CONTACT_PROP.get());
      accountContactTable.compare(AccountContact.ID_PROP.get(), Relop.Equals, originalAccountContact);
      // @formatter:on

      return query;
    }

    /**
     * If the role's Account Contact has changed, update all PolicyContactRoles
     * that reference the old Account Contact.
     */
    private void updatePolicyContactRoleContactDenorm() {
      if (isFieldChanged(AccountContactRole.ACCOUNTCONTACT_PROP.get())) {
        for (PolicyContactRole pcr : this.getPolicyContactRolesReferencingOriginalAccountContactFromDBAndBundle()) {
          // Archived branches are never touched here. Locked branches are edited through the
          // unsliced view; others are edited through the slice at the role's own effective date.
          if (!pcr.getBranch().isArchived()) {
            if (InternalMethods.internal(pcr.getBranch()).isLocked()) {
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
     * Returns a collection of PolicyContactRoles in the bundle/DB which reference the role's Original AccountContact
     * at its effective date.
     */
    private Collection<PolicyContactRole> getPolicyContactRolesReferencingOriginalAccountContactFromDBAndBundle() {
      Query<PolicyContactRole> query = this.getPolicyContactRolesReferencingOriginalAccountContactQuery();
      Predicate<PolicyContactRole> findAllMatchingPolicyContactRoles = pcr -> {
        // A role passes only if it points at this role and is effective at its own effective date.
        return InternalMethods.internal(pcr).getAccountContactRoleID().equals(getID())
            && pcr.isEffective(pcr.getEffectiveDate());
      };

      return BundleUtil.getKeyableBeansFromDBAndBundle(query, findAllMatchingPolicyContactRoles, getBundle(),
          PolicyContactRole.TYPE.get());
    }

    /**
     * @return Query of PolicyContactRoles which Reference the role's Original AccountContact
     * at its effective date.
     */
    private Query<PolicyContactRole> getPolicyContactRolesReferencingOriginalAccountContactQuery() {
      Key originalAccountContact = (Key)this.getOriginalValue(AccountContactRole.ACCOUNTCONTACT_PROP.get());
      // A newly inserted role has no original AccountContact, so the query is forced to return no
      // rows instead of running with a null ID.
      if (originalAccountContact == null) {
        Query<PolicyContactRole> emptyQuery = Queries.createQuery(PolicyContactRole.TYPE.get());
        emptyQuery.forceEmpty();
        return emptyQuery;
      }

      // Import the dynamic properties for effective and expiration dates.
      IEntityType pcrType = PolicyContactRole.TYPE.get();
      IColumnPropertyInfo effectiveDateColumn = (IColumnPropertyInfo) PolicyContactRole.EFFECTIVEDATE_DYNPROP.get(pcrType);
      IColumnPropertyInfo expirationDateColumn = (IColumnPropertyInfo) PolicyContactRole.EXPIRATIONDATE_DYNPROP.get(pcrType);

      // @formatter:off
      Query<PolicyContactRole> query = Queries.createQuery(PolicyContactRole.TYPE.get());
      // Restricted to roles pointing at this role. The OR block also keeps rows whose effective
      // and expiration dates differ or where either date is null, so rows with equal dates are
      // excluded.
      Restriction<PolicyContactRole> restriction = query.compare(PolicyContactRole.ACCOUNTCONTACTROLE_PROP.get(),
              Relop.Equals, this.getOwner()).or(restr ->
              restr.compare(effectiveDateColumn, Relop.NotEquals, expirationDateColumn)
              .compare(effectiveDateColumn, Relop.Equals, null)
              .compare(expirationDateColumn, Relop.Equals, null)
          );
      // Joins through the contact denorm to AccountContact, so only roles still denormalized to
      // the original contact match.
      Table<PolicyContactRole> accountContactTable = restriction.join(PolicyContactRole.CONTACTDENORM_PROP.get(),
          AccountContact.CONTACT_PROP.get());
      accountContactTable.compare(AccountContact.ID_PROP.get(), Relop.Equals, originalAccountContact);
      // @formatter:on

      return query;
    }

    /**
     * Returns true if all PolicyContactRoles that reference the current role have beans in the bundle that
     * no longer point at the role.
     */
    public boolean canRemove() {
      // A temporary role can always be removed, without any checks.
      if (this.isTemporary()) {
        return true;
      }
      // A role recorded as referenced can never be removed.
      if (this.isReferenced()) {
        return false;
      }

      // if any PolicyContactRole already in the bundle points at this account contact role,
      // then prohibit removal
      for (Object untypedPCR : this.getBundle().getBeansByRootType(PolicyContactRole.TYPE.get())) {
        PolicyContactRole pcr = (PolicyContactRole) untypedPCR;
        if (pcr.getAccountContactRole().equals(this.getOwner())) {
          return false;
        }
      }

      // @formatter:off
      IQueryBeanResult<PolicyContactRole> pcrResults = Queries.createQuery(PolicyContactRole.TYPE.get())
          .compare(PolicyContactRole.ACCOUNTCONTACTROLE_PROP.get(), Relop.Equals, this.getID())
          .or(new BooleanExpression<PolicyContactRole>() {
                @Override
                public void execute(Restriction<PolicyContactRole> restriction) {
                  // Same date filter as the denorm query: rows whose effective and expiration
                  // dates are equal are left out of the removal check.
                  restriction.compare(PolicyContactRole.EFFECTIVEDATE_PROP.get(), Relop.NotEquals, PolicyContactRole.EXPIRATIONDATE_PROP.get())
                      .compare(PolicyContactRole.EFFECTIVEDATE_PROP.get(), Relop.Equals, null)
                      .compare(PolicyContactRole.EXPIRATIONDATE_PROP.get(), Relop.Equals, null);
                }
              })
          .select();
      // @formatter:on
      return pcrResults.getCountLimitedBy(1) == 0 || !this.anyDBPolicyContactRolesProhibitRemove(pcrResults);
    }

    /**
     * A database row blocks removal if it is not loaded in the bundle, or if its bundle copy still
     * points at this role and is not marked for delete. This parses as a || (b && c). The caller
     * stops after one counted row, and zero rows means removable without iterating.
     */
    private boolean anyDBPolicyContactRolesProhibitRemove(IQueryBeanResult<PolicyContactRole> pcrResults) {
      return Iterables.any(pcrResults, new com.google.common.base.Predicate<PolicyContactRole>() {
        @Override
        public boolean apply(@Nullable PolicyContactRole policyContactRole) {
          PolicyContactRole bundlePCR = (PolicyContactRole) com.elnovio.pl.system.internal.InternalMethods.asBundleInternal(AccountContactRoleImpl.this.getBundle())
              .getBeanInBundle(policyContactRole.getID());

          return bundlePCR == null || Objects.equals(InternalMethods.internal(bundlePCR).getAccountContactRoleID(), AccountContactRoleImpl.this.getID())
              && !com.elnovio.pl.system.internal.InternalMethods.asBundleInternal(AccountContactRoleImpl.this.getBundle()).isForDelete(policyContactRole.getID());
        }
      });
    }

    public void removed() {
      // The check runs before super.removed(), so a blocked removal throws a user-facing error and
      // leaves the bean unchanged.
      if (!this.canRemove()) {
        //This role can't be removed since policy contact roles still reference it
        throw new UserDisplayableException(new DisplayKey("Java.Error.Account.CannotRemoveContact"),
            getIntrinsicType().getTypeInfo().getDisplayName(), getAccountContact().getDisplayName());

      }

      super.removed();
    }

    public AccountContactRole cloneAccountContactRole() {
      // The clone is created in this role's bundle.
      final AccountContactRole accountContactRoleClone =
        (AccountContactRole)createNewBeanFromData(getBundle(), false);
      // The clone starts unreferenced, so isReferenced() alone will not block its removal.
      InternalMethods.internal(accountContactRoleClone).setReferenced(false);

      // The configured plugin copies extension fields onto the clone.
      IAccountContactRolePlugin plugin = (IAccountContactRolePlugin) PLDependencies.getPluginConfig().getPlugin(IAccountContactRolePlugin.class);
      plugin.cloneExtensions(getOwner(), accountContactRoleClone);

      return accountContactRoleClone;
    }

    /**
     * Updates the reference graph for the two AccountContactRoles in the context of a merge.
     * <p/>
     * On this AccountContactRole:
     * - all replacements in the merged role's replaces field will be added to this account contact role's replaces field
     * - a new placeholder replacement object will be put in this role's replaces field containing the public id of the
     * merged AccountContactRole.
     *
     * @param mergedReferenceable the template object which superseded this AccountContactRole in a merge operation.
     */
    public void mergeReferenceWith(Referenceable mergedReferenceable) {
      // The delegate runs before the type check below, so it has already been called when a
      // non-AccountContactRole argument is rejected.
      _referenceableDelegate.mergeReferenceWith(mergedReferenceable);

      if (mergedReferenceable instanceof AccountContactRole) {
        createMergeReplacement((AccountContactRole)mergedReferenceable);
      } else {
        throw new IllegalArgumentException("Cannot mergeReference to an AccountContactRole with bean: "
            + mergedReferenceable + " of type: " + mergedReferenceable.getIntrinsicType());
      }
    }

    private void createMergeReplacement(AccountContactRole merged) {
      // copy replaces from merged roles to this role.
      for (AccountContactRoleReplacement oldReplacement : merged.getReplaces()) {
        addToReplaces(oldReplacement);
      }

      // add a new replacement object to this role, containing the public id of the merged role
      AccountContactRoleReplacement replacement = (AccountContactRoleReplacement)getBundle().newBeanInstance(AccountContactRoleReplacement.TYPE.get());
      // The placeholder holds only the merged role's public ID.
      replacement.setMergedPublicID(merged.getPublicID());
      addToReplaces(replacement);
    }

    protected final AccountContact getAccountContact() {
      return getOwner().getAccountContact();
    }

    private void addToReplaces(AccountContactRoleReplacement element) {
      InternalMethods.internal(getOwner()).addToReplaces(element);
    }

    public void recordReference() {
      _referenceableDelegate.recordReference();
    }

    private Boolean isReferenced() {
      return this.getOwner().isReferenced();
    }
}
