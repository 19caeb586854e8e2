/*
 * Adds positional access to PersistenceAdapter: get returns the value at an index as a Comparable.
 */
package gw.rating.rtm.domain;

import gw.lang.reflect.gs.GosuClassPathThing;

public interface OrderedPersistenceAdapter  extends PersistenceAdapter{

  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public Comparable<Object> get( int index);

}
