// Stand-in for the host platform's AccountAccount: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.AccountRelationshipType;

public class AccountAccount extends com.elnovio._generated.entity.AccountAccountInternal implements KeyableBean {
  public static final EntityTypeReference<AccountAccount> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountAccount");
  public AccountRelationshipType getRelationshipType() {
    return (AccountRelationshipType) StandInFieldStore.get(this, "RelationshipType");
  }

  public Account getSourceAccount() {
    return (Account) StandInFieldStore.get(this, "SourceAccount");
  }

  public Account getTargetAccount() {
    return (Account) StandInFieldStore.get(this, "TargetAccount");
  }

  public void setSourceAccount(Account account) {
    StandInFieldStore.set(this, "SourceAccount", account);
  }

  public void setTargetAccount(Account account) {
    StandInFieldStore.set(this, "TargetAccount", account);
  }
}
