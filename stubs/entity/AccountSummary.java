// Stand-in for the host platform's AccountSummary: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountSummary implements KeyableBean, com.elnovio._generated.entity.AccountSummaryInternal {
  public static final EntityTypeReference<AccountSummary> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountSummary");

  public AccountSummary(EntityBundleImpl entityBundleImpl) {
    entityBundleImpl.add(this);
  }

  public String getAccountNumber() {
    return (String) StandInFieldStore.get(this, "AccountNumber");
  }

  public void populateFromAccount(entity.Account account) {
    ((com.elnovio.pc.domain.account.AccountSummaryPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountSummaryPublicMethods")).populateFromAccount(account);
  }
}
