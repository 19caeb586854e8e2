// Stand-in for the host platform's PolicyContactRoleInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Contact;

public class PolicyContactRoleInternal {
  public void denormalizeContact() {
  }

  public Object getAccountContactRoleID() {
    return null;
  }

  public boolean isLocked() {
    return false;
  }

  public void setContactDenorm(Contact contact) {
  }
}
