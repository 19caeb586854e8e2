// Stand-in for the host platform's AccountSummary: only the members this code base calls.
package entity;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountSummary {
  public static EntityTypeReference<AccountSummary> TYPE;

  public AccountSummary(EntityBundleImpl entityBundleImpl) {
  }

  public String getAccountNumber() {
    return null;
  }

  public void populateFromAccount(Account account) {
  }
}
