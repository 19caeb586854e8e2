// Stand-in for the host platform's AccountHolder: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountHolder extends com.elnovio.pl.persistence.code.StandInBean implements com.elnovio._generated.entity.AccountHolderInternal, AccountContactRole {
  public static final EntityTypeReference<AccountHolder> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountHolder");

  public AccountHolder() {
  }

  public AccountHolder(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

  public AccountContact getAccountContact() {
    return (AccountContact) StandInFieldStore.get(this, "AccountContact");
  }
}
