// Stand-in for the host platform's AccountContactView: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountContactView extends com.elnovio._generated.entity.AccountContactViewInternal implements KeyableBean {
  public static final EntityTypeReference<AccountContactView> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountContactView");

  public AccountContactView(Bundle bundle) {
    bundle.add(this);
  }

  public void setAccountContact(AccountContact accountContact) {
    StandInFieldStore.set(this, "AccountContact", accountContact);
  }

  public void setContactDisplayName(String s) {
    StandInFieldStore.set(this, "ContactDisplayName", s);
  }

  public void setContactSubtype(typekey.Contact job) {
    StandInFieldStore.set(this, "ContactSubtype", job);
  }
}
