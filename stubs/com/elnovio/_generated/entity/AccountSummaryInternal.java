// Stand-in for the host platform's AccountSummaryInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import typekey.AccountStatus;

public class AccountSummaryInternal {
  public void setAccountHolderAddress(String s) {
  }

  public void setAccountHolderName(String s) {
  }

  public void setAccountNumber(String s) {
  }

  public void setAccountStatus(AccountStatus accountStatus) {
  }
}
