// Stand-in for the host platform's PolicyContactRoleInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Contact;

public interface PolicyContactRoleInternal {
  default void denormalizeContact() {
    ((com.elnovio.pc.domain.contact.impl.PolicyContactRoleInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.contact.impl.PolicyContactRoleInternalMethods")).denormalizeContact();
  }

  default Object getAccountContactRoleID() {
    return StandInLinks.idOf(this, "AccountContactRole");
  }

  /**
   * Fixed at false in this stub, whatever the role's lock state.
   */
  default boolean isLocked() {
    return false;
  }

  default void setContactDenorm(Contact contact) {
    ((entity.KeyableBean) this).setFieldValue("ContactDenorm", contact);
  }
}
