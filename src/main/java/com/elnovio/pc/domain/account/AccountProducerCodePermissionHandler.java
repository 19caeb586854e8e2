/*
 * Supplies the account-specific parts of the shared producer-code permission handler.
 * validateObject accepts only Account objects. getProducerCodesOfService gathers the account's
 * producer codes. skipProducerCodeCheck can waive the check for accounts with expired policies and
 * no open jobs when the constructor flag allows it. Record-level producer codes are not offered
 * for accounts.
 */
package com.elnovio.pc.domain.account;

import com.elnovio.pc.domain.AbstractProducerCodePermissionHandler;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Account;
import entity.AccountProducerCode;
import entity.AccountSummary;
import entity.ProducerCode;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import typekey.ProducerStatus;
import typekey.SystemPermissionType;

public class AccountProducerCodePermissionHandler extends AbstractProducerCodePermissionHandler {

  /**
   * Set only by the constructor; when false, skipProducerCodeCheck always returns false.
   */
  private boolean _bypassProducerCodeCheckOnAccountsWithNoActivePolicies = false;

  public AccountProducerCodePermissionHandler(String key, String description, boolean bypassProducerCodeCheckOnAccountsWithNoActivePolicies,
                                              ProducerStatus[] allowedProducerStatuses, SystemPermissionType... perm) {
    // Fixes the entity label to "Account" and passes false for the base class's fourth argument;
    // the other arguments pass through unchanged.
    super(key, "Account", description, false, allowedProducerStatuses, perm);
    _bypassProducerCodeCheckOnAccountsWithNoActivePolicies = bypassProducerCodeCheckOnAccountsWithNoActivePolicies;
  }

  @Override
  protected Collection<ProducerCode> getProducerCodesOfService(Object obj) {
    // A set, so a producer code linked through several AccountProducerCode rows appears once;
    // input that is not an Account leaves it empty.
    Set<ProducerCode> pcs = new HashSet<ProducerCode>();
    if (obj instanceof Account) {
      Account a = (Account) obj;
      for (AccountProducerCode pc : a.getProducerCodes()) {
        pcs.add(pc.getProducerCode());
      }
    }
    // An AccountSummary throws instead of yielding an empty set.
    if (obj instanceof AccountSummary) {
      // Permissions are not supported on AccountSummary
      throw new UnsupportedOperationException("Do not use permissions with AccountSummary. This is not supported.");
    }
    return pcs;
  }

  @Override
  protected Collection<ProducerCode> getProducerCodesOfRecord(Object obj) {
    //Not used by accounts
    throw new UnsupportedOperationException("Not available on account");
  }

  @Override
  protected boolean validateObject(Object obj) {
    // Null returns false rather than throwing, while a non-Account argument throws
    // IllegalArgumentException naming the description.
    if (obj == null) {
      return false;
    } else if (!(obj instanceof Account)) {
      throw new IllegalArgumentException("The argument to hasPermission on a " + getDescription() + " must be an Account");
    }
    return true;
  }

  @Override
  protected boolean skipProducerCodeCheck(Object obj) {
    // Because && short-circuits, the cast and the policy and job check run only when the bypass
    // flag is true; a non-Account argument would then fail the cast.
    return _bypassProducerCodeCheckOnAccountsWithNoActivePolicies && InternalMethods.asAccountInternal(((Account) obj)).hasExpiredPoliciesAndNoOpenJobs();
  }

}
