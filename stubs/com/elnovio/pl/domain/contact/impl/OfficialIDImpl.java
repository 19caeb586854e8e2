// Stand-in for the host platform's OfficialIDImpl: only the members this code base calls.
package com.elnovio.pl.domain.contact.impl;

import entity.PCOfficialID;

public class OfficialIDImpl {
  private final entity.PCOfficialID _owner;

  public OfficialIDImpl(entity.PCOfficialID owner) {
    _owner = owner;
  }

  protected entity.PCOfficialID getOwner() {
    return _owner;
  }
}
