/*
 * Provides equality filters on an account's status, with one shared filter each for pending,
 * active and withdrawn.
 */
package com.elnovio.pc.web.desktop;

import entity.Account;

import gw.api.util.CoreFilters;

import typekey.AccountStatus;

public class AccountFilters {
  public static class Status extends CoreFilters.Equals {
    private static Status PENDING;
    private static Status ACTIVE;
    private static Status WITHDRAWN;

    /**
     * Compares the account status property against the given typekey.
     */
    public Status(AccountStatus status) {
      super(Account.ACCOUNTSTATUS_PROP.get(), status);
    }

    /**
     * Each getter builds its filter on the first call and returns that same instance afterwards.
     */
    public static Status getPending() {
      if (PENDING == null) {
        PENDING = new Status(AccountStatus.TC_PENDING);
      }
      return PENDING;
    }

    public static Status getActive() {
      if (ACTIVE == null) {
        ACTIVE = new Status(AccountStatus.TC_ACTIVE);
      }
      return ACTIVE;
    }

    public static Status getWithdrawn() {
      if (WITHDRAWN == null) {
        WITHDRAWN = new Status(AccountStatus.TC_WITHDRAWN);
      }
      return WITHDRAWN;
    }
  }
}
