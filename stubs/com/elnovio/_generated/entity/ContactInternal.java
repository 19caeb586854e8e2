// Stand-in for the host platform's ContactInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface ContactInternal {
  default void setDoNotDestroy(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("DoNotDestroy", booleanValue);
  }

  default com.elnovio.pl.domain.contact.OfficialIDBase[] getOfficialIDBases() {
    return new com.elnovio.pl.domain.contact.OfficialIDBase[0];
  }
}
