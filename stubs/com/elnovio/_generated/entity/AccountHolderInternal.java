// Stand-in for the host platform's AccountHolderInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface AccountHolderInternal {
  default void updateAccountHolderDenorm() {
  }
}
