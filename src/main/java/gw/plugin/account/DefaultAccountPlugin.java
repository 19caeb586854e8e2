package gw.plugin.account;

import entity.Account;
import entity.AccountSummary;
import entity.NameClearanceResult;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyProductRoot;

import gw.api.productmodel.Product;
import gw.api.productmodel.ProductLookup;
import gw.api.system.database.SequenceUtil;

import typekey.AccountRelationshipType;
import typekey.ProductSelectionStatus;

/**
 * The account plugin used when no other is configured. There is no outside account system to ask
 * or tell: account numbers come from a sequence, name clearance finds no conflict and offers every product of the product model, no
 * risk is reserved elsewhere, every account may be edited and merged, the account's own code does
 * all the work of transfers, freezes and merges, and a relationship type is read the same from
 * either side.
 */
public class DefaultAccountPlugin implements IAccountPlugin {
  static final String ACCOUNT_NUMBER_SEQUENCE = "AccountNumber";

  @Override
  public NameClearanceResult performNameClearance(Account account, PolicyProductRoot policyProductRoot) {
    NameClearanceResult result = new NameClearanceResult(account.getBundle());
    result.setOtherProdsAvail(Boolean.TRUE);
    for (Product product : ProductLookup.getAll()) {
      result.addProductOffer(product, ProductSelectionStatus.TC_AVAILABLE);
    }
    return result;
  }

  @Override
  public String generateAccountNumber(Account account) {
    return String.valueOf(SequenceUtil.next(1L, ACCOUNT_NUMBER_SEQUENCE));
  }

  @Override
  public boolean isRiskReserved(PolicyPeriod policyPeriod) {
    return false;
  }

  @Override
  public void transferPolicies(Policy[] policies, Account sourceAccount, Account targetAccount) {
  }

  @Override
  public void freezeAccount(Account account) {
  }

  @Override
  public void mergeAccounts(Account survivingAccount, Account mergedAccount) {
  }

  @Override
  public String checkCanMergeWithAccount(Account survivingAccount, Account mergedAccount) {
    return null;
  }

  @Override
  public Boolean isEditable(Account account) {
    return Boolean.TRUE;
  }

  @Override
  public void populateAccountSummary(AccountSummary summary, Account account) {
  }

  @Override
  public AccountRelationshipType getInverseRelationshipType(AccountRelationshipType type) {
    return type;
  }
}
