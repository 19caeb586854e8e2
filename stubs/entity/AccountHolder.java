// Stand-in for the host platform's AccountHolder: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface AccountHolder extends com.elnovio._generated.entity.AccountHolderInternal, AccountContactRole {
  EntityTypeReference<AccountHolder> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountHolder");

  default AccountContact getAccountContact() {
    return (AccountContact) StandInFieldStore.get(this, "AccountContact");
  }

  final class Instance implements AccountHolder {
  }
}
