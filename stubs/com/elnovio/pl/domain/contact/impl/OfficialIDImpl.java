// Stand-in for the host platform's OfficialIDImpl: only the members this code base calls.
package com.elnovio.pl.domain.contact.impl;

import entity.PCOfficialID;

public class OfficialIDImpl {
  protected PCOfficialID getOwner() {
    return null;
  }
}
