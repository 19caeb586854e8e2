// Stand-in for the host platform's ContactInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class ContactInternal {
  public void setDoNotDestroy(Boolean booleanValue) {
  }

  public com.elnovio.pl.domain.contact.OfficialIDBase[] getOfficialIDBases() {
    return new com.elnovio.pl.domain.contact.OfficialIDBase[0];
  }
}
