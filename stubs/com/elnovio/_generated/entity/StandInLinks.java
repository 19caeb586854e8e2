// Stand-in for the host platform's foreign-key columns of the stand-in entities' internal interfaces.
package com.elnovio._generated.entity;

import entity.KeyableBean;
import gw.pl.persistence.core.Key;

/** The ID a bean's link column holds: the key of the linked bean, else the ID set on the column itself. */
final class StandInLinks {
  private StandInLinks() {
  }

  static Key idOf(Object bean, String link) {
    Object linked = ((KeyableBean) bean).getFieldValue(link);
    if (linked instanceof KeyableBean) {
      return ((KeyableBean) linked).getID();
    }
    return (Key) ((KeyableBean) bean).getFieldValue(link + "ID");
  }
}
