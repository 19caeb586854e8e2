// Stand-in for the host platform's AccountAccountInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Account;

public class AccountAccountInternal {
  public Account getOtherAccount(Account account) {
    return null;
  }
}
