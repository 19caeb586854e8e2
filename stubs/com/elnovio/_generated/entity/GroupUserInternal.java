// Stand-in for the host platform's GroupUserInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public class GroupUserInternal extends com.elnovio.pl.persistence.code.StandInBean {

  public Key getUserID() {
    return StandInLinks.idOf(this, "User");
  }

  public Key getGroupID() {
    return StandInLinks.idOf(this, "Group");
  }
}
