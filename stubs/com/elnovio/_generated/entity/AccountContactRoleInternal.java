// Stand-in for the host platform's AccountContactRoleInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

import entity.AccountContactRoleReplacement;

public interface AccountContactRoleInternal {
  default void addToReplaces(AccountContactRoleReplacement accountContactRoleReplacement) {
    StandInLinks.addTo(this, "Replaces", accountContactRoleReplacement, AccountContactRoleReplacement.class);
  }

  default void setReferenced(boolean b) {
    ((entity.KeyableBean) this).setFieldValue("Referenced", b);
  }

  default Key getAccountContactID() {
    return StandInLinks.idOf(this, "AccountContact");
  }
}
