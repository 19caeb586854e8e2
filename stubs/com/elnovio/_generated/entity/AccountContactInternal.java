// Stand-in for the host platform's AccountContactInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.AccountContactRole;
import gw.pl.persistence.core.Key;

public class AccountContactInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addToRoles(AccountContactRole accountContactRole) {
    StandInLinks.addTo(this, "Roles", accountContactRole, AccountContactRole.class);
    accountContactRole.setFieldValue("AccountContact", this);
  }

  public Key getContactID() {
    return StandInLinks.idOf(this, "Contact");
  }
}
