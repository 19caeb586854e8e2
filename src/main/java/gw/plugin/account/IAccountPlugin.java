package gw.plugin.account;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Account;
import entity.AccountSummary;
import entity.NameClearanceResult;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyProductRoot;

import gw.lang.PublishInGosu;

import java.rmi.RemoteException;

import typekey.AccountRelationshipType;

/**
 * The interface for implementing the Account plugin.  The plugin interacts
 * with Account and Policy objects.
 */
@PublishInGosu
public interface IAccountPlugin extends InternalPlugin {

  /**
   * Performs name clearance of an account.
   */
  public NameClearanceResult performNameClearance(Account account, PolicyProductRoot policyProductRoot)
      throws RemoteException;

  /**
   * Returns a generated account number.
   */
  public String generateAccountNumber(Account account);

  /**
   * Returns whether the risk of the given policy period is reserved.
   */
  public boolean isRiskReserved(PolicyPeriod policyPeriod) throws RemoteException;

  /**
   * Transfers the given policies from the source account to the target account.
   */
  public void transferPolicies(Policy[] policies, Account sourceAccount, Account targetAccount)
      throws RemoteException;

  /**
   * Freezes the given account.
   */
  public void freezeAccount(Account account) throws RemoteException;

  /**
   * Merges mergedAccount into survivingAccount.
   */
  public void mergeAccounts(Account survivingAccount, Account mergedAccount)
      throws RemoteException;

  /**
   * Checks if the survivingAccount can be merged with mergedAccount.
   * If it can, null; otherwise, a message
   */
  public String checkCanMergeWithAccount(Account survivingAccount, Account mergedAccount);

  /**
   * Checks if the account can be edited
   */
  public Boolean isEditable(Account account);

  /**
   * Populates the data for the AccountSummary for the given Account
   */
  public void populateAccountSummary(AccountSummary summary, Account account);

  /**
   * Retrieves the inverse of the given AccountRelationshipType
   */
  public AccountRelationshipType getInverseRelationshipType(AccountRelationshipType type);

}
