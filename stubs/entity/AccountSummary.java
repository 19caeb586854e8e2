// Stand-in for the host platform's AccountSummary: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountSummary extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean, com.elnovio._generated.entity.AccountSummaryInternal {
  public static final EntityTypeReference<AccountSummary> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountSummary");

  /** A view of Account: a query of summaries reads the accounts, each through of. */
  public static final String VIEWED = "entity.Account";

  public AccountSummary(EntityBundleImpl entityBundleImpl) {
    entityBundleImpl.add(this);
  }

  /** The view's row for an account: a summary filled from it, with the account's ID. */
  public static AccountSummary of(Account account) {
    AccountSummary summary = new AccountSummary(new EntityBundleImpl());
    summary.populateFromAccount(account);
    summary.setFieldValue("ID", account.getID());
    return summary;
  }

  public String getAccountNumber() {
    return (String) StandInFieldStore.get(this, "AccountNumber");
  }

  public void populateFromAccount(entity.Account account) {
    ((com.elnovio.pc.domain.account.AccountSummaryPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountSummaryPublicMethods")).populateFromAccount(account);
  }
}
