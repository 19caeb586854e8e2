// Stand-in for the host platform's AccountContactRoleInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

import entity.AccountContactRoleReplacement;

public class AccountContactRoleInternal {
  public void addToReplaces(AccountContactRoleReplacement accountContactRoleReplacement) {
  }

  public void setReferenced(boolean b) {
  }

  public Key getAccountContactID() {
    return null;
  }
}
