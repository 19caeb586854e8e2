// Stand-in for the host platform's PolicyAddressInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class PolicyAddressInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public Object getAddressID() {
    return StandInLinks.idOf(this, "Address");
  }
}
