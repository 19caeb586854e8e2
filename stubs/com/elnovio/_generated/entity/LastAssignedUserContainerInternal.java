// Stand-in for the host platform's LastAssignedUserContainerInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

/**
 * Reads keys via StandInLinks.idOf on the link name and writes them by name to the matching ID
 * field.
 */
public interface LastAssignedUserContainerInternal {

  default Key getLastAccountUserID() {
    return StandInLinks.idOf(this, "LastAccountUser");
  }

  default void setLastAccountUserID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("LastAccountUserID", key);
  }

  default Key getLastAccountGrpID() {
    return StandInLinks.idOf(this, "LastAccountGrp");
  }

  default void setLastAccountGrpID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("LastAccountGrpID", key);
  }

  default Key getLastJobUserID() {
    return StandInLinks.idOf(this, "LastJobUser");
  }

  default void setLastJobUserID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("LastJobUserID", key);
  }

  default Key getLastJobGrpID() {
    return StandInLinks.idOf(this, "LastJobGrp");
  }

  default void setLastJobGrpID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("LastJobGrpID", key);
  }
}
