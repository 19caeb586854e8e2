// Stand-in for the host platform's EntityInternalAccess: only the members this code base calls.
package com.elnovio.pl.persistence.code;

public class EntityInternalAccess {
  /**
   * The stand-in entity is its own internal interface.
   */
  public static Object getInternalInterface(Object o) {
    return o;
  }
}
