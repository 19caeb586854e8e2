// Stand-in for the host platform's AccountContactView: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountContactView {
  public static EntityTypeReference<AccountContactView> TYPE;

  public AccountContactView(Bundle bundle) {
  }

  public void setAccountContact(AccountContact accountContact) {
  }

  public void setContactDisplayName(String s) {
  }

  public void setContactSubtype(typekey.Job job) {
  }
}
