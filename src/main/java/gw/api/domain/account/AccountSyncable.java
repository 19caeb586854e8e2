package gw.api.domain.account;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.KeyableBean;

import gw.lang.PublishInGosu;

import java.util.Set;

/**
 * Provides a set of fields that are synced to an Account during the lifetime
 * of a Policy.
 * <p>
 * <strong>Warning:</strong> This is a beta API. WE MAY CHANGE THIS API IN THE FUTURE!
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface AccountSyncable {

  /**
   * @return true if the instance's AccountSynced fields currently reference
   * the matching field on their respective Account entity.
   */
  public boolean isSyncedToAccount();

  /**
   * Checks the AccountSyncedFields to determine whether any of the Policy
   * Entities have changed _and_ their values differ from the Account Entity
   * to which they are synced.
   * <p>
   * Does not consider the preupdatehandler state that occurs in the Entity diff
   * (i.e. when saving, the Account has been updated, but the Policy has not,
   * and as a result this field evaluates to false)
   * <p>
   * Use only when either operating on the HEAD Branch or when the Bundle
   * is uncommitted to account for cases where the PreUpdate handler has been
   * run but an OOS change is still being made.
   *
   * @return true if any Policy Entity has changed and is still different
   * from the Account Entity it syncs to
   */
  public boolean getHasChangedPolicyEntityFields();

  /**
   * Checks whether _all_ of the fields in the AccountSyncedFields set
   * on the AccountSyncable match their Account equivalents.
   *
   * @return true if all AccountSyncedFields on the AccountSyncable
   * match their Account entities.
   */
  public boolean getHasMatchingAccountAndPolicyFields();

  /**
   * Checks whether _any_ of the Policy Entities the AccountSyncedFields
   * point at have a null value.
   *
   * @return true if any Policy Entity field value is null
   */
  public boolean getHasEmptyPolicyEntityFields();

  /**
   * Returns the AccountSyncedFields of this AccountSyncable.
   *
   * @return the set of AccountSyncedFields
   */
  public Set<AccountSyncedField<? extends AccountSyncable, ?>> getAccountSyncedFields();

  /**
   * Assigns all AccountSyncedFields to the existing Account on whichever
   * Bundle the source entity is on.
   *
   * @param source the Keyable entity to assign from. Does not need to be
   *               the Account entity (can be the source of a merge)
   */
  public void assignToSource(KeyableBean source);

  /**
   * Copies all non-null Account data from the Account to the Policy.
   */
  public void refreshAccountInformation();

  /**
   * Copies Account data from the Account to the Policy, as long as the Policy
   * data is currently null.
   */
  public void copyPolicyContractData();

  /**
   * Copies Account data from the Account to the Policy, regardless of whether
   * there is an existing nonnull value. This method should only be used in
   * specific cases where it is known that the Policy information must match
   * the Account Data.
   */
  public void copyPolicyContractDataUnchecked();

  /**
   * Validates whether any of the Account to Policy fields are off and throws
   * an exception with all of the differences.
   */
  public void validateAccountAndPolicyEntityFields();

  /**
   * Checks for all PendingUpdates on the Account Graph and executes them
   * if the updateTime has already passed.
   */
  public void handlePreUpdate();

  /**
   * Disassociates the synced fields from the Account, then assigns each to a
   * standalone bean.
   *
   * @internal
   */
  public void prepareForDiff();

  /**
   * Disassociates the synced fields from the Account when editing on the Job
   * Branch.
   *
   * @internal
   */
  public void prepareForJobEdit();

  /**
   * Disassociates the synced fields from the Account when starting a Job on
   * an existing Account.
   *
   * @internal
   */
  public void prepareForJobStart();

  /**
   * Assigns the synced fields to their underlying bean on the OOS Diff Target
   * Account Graph prior to committing the changes from the OOS Diff Bundle to
   * Source.
   *
   * @internal
   */
  public void prepareForOOSMerge();

  /**
   * Disassociates the synced fields from the Account when promoting to a
   * real PolicyChange.
   *
   * @internal
   */
  public void prepareForPromote();

  /**
   * Disassociates the synced fields from the Account when starting a quote.
   *
   * @internal
   */
  public void prepareForQuote();
}
