// Stand-in for the host platform's AccountHolder: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface AccountHolder extends AccountContactRole {
  EntityTypeReference<AccountHolder> TYPE = null;

  default AccountContact getAccountContact() {
    return null;
  }
}
