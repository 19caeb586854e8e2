// Stand-in for the host platform's AccountAccountInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Account;

public class AccountAccountInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public Account getOtherAccount(Account account) {
    return null;
  }
}
