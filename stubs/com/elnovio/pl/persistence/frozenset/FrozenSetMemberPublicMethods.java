// Stand-in for the host platform's FrozenSetMemberPublicMethods: only the members this code base calls.
package com.elnovio.pl.persistence.frozenset;

public class FrozenSetMemberPublicMethods {
  public boolean isFrozen() {
    return false;
  }
}
