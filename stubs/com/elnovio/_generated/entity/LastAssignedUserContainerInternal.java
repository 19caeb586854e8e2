// Stand-in for the host platform's LastAssignedUserContainerInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public class LastAssignedUserContainerInternal {

  public Key getLastAccountUserID() {
    return null;
  }

  public void setLastAccountUserID(Key key) {
  }

  public Key getLastAccountGrpID() {
    return null;
  }

  public void setLastAccountGrpID(Key key) {
  }

  public Key getLastJobUserID() {
    return null;
  }

  public void setLastJobUserID(Key key) {
  }

  public Key getLastJobGrpID() {
    return null;
  }

  public void setLastJobGrpID(Key key) {
  }
}
