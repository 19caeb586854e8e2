// Stand-in for the host platform's PolicyAddressInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class PolicyAddressInternal {
  public Object getAddressID() {
    return StandInLinks.idOf(this, "Address");
  }
}
