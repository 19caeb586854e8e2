// Stand-in for the host platform's foreign-key columns of the stand-in entities' internal interfaces.
package com.elnovio._generated.entity;

import entity.KeyableBean;
import gw.pl.persistence.core.Key;

/** The ID a bean's link column holds: the key of the linked bean, else the ID set on the column itself. */
final class StandInLinks {
  private StandInLinks() {
  }

  /** Appends the element to the bean's array property, as adding to an array link does. */
  static <T> void addTo(Object bean, String array, T element, Class<T> elementType) {
    Object current = ((KeyableBean) bean).getFieldValue(array);
    int length = current == null ? 0 : java.lang.reflect.Array.getLength(current);
    Object grown = java.lang.reflect.Array.newInstance(elementType, length + 1);
    if (current != null) {
      System.arraycopy(current, 0, grown, 0, length);
    }
    java.lang.reflect.Array.set(grown, length, element);
    ((KeyableBean) bean).setFieldValue(array, grown);
  }

  static Key idOf(Object bean, String link) {
    Object linked = ((KeyableBean) bean).getFieldValue(link);
    if (linked instanceof KeyableBean) {
      return ((KeyableBean) linked).getID();
    }
    return (Key) ((KeyableBean) bean).getFieldValue(link + "ID");
  }
}
