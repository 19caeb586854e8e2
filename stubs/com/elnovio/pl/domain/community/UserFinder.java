// Stand-in for the host platform's UserFinder: only the members this code base calls.
package com.elnovio.pl.domain.community;

import gw.pl.persistence.core.Key;

public class UserFinder {
  public Object findByUserID(Key key) {
    return null;
  }

  public Key findDefaultOwner() {
    return null;
  }

  public Key findSystemUser() {
    return null;
  }
}
