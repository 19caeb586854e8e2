// Stand-in for the host platform's AccountHolderInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface AccountHolderInternal {
  /** Reaches the program's account holder implementation, which moves the holder counts and the account's holder contact. */
  default void updateAccountHolderDenorm() {
    ((com.elnovio.pc.domain.account.impl.AccountHolderInternal) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.account.impl.AccountHolderInternal")).updateAccountHolderDenorm();
  }
}
