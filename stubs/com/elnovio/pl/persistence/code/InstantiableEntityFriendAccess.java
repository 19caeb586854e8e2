// Stand-in for the host platform's InstantiableEntityFriendAccess: only the members this code base calls.
package com.elnovio.pl.persistence.code;

public class InstantiableEntityFriendAccess {
  public Object getInternalInterface(Object o) {
    return null;
  }
}
