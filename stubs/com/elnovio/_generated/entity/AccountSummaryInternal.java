// Stand-in for the host platform's AccountSummaryInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import typekey.AccountStatus;

public interface AccountSummaryInternal {
  default void setAccountHolderAddress(String s) {
    ((entity.AccountSummary) this).setFieldValue("AccountHolderAddress", s);
  }

  default void setAccountHolderName(String s) {
    ((entity.AccountSummary) this).setFieldValue("AccountHolderName", s);
  }

  default void setAccountNumber(String s) {
    ((entity.AccountSummary) this).setFieldValue("AccountNumber", s);
  }

  default void setAccountStatus(AccountStatus accountStatus) {
    ((entity.AccountSummary) this).setFieldValue("AccountStatus", accountStatus);
  }
}
