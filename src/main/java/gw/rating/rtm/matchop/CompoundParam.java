/*
 * Contract for a parameter built from several Comparable values, readable as first, second or by
 * index, and ordered against other compound params; the begin$ constant makes loading it run
 * GosuClassPathThing.init().
 */
package gw.rating.rtm.matchop;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface CompoundParam<T extends Comparable> extends IGosuClassObject, Comparable<CompoundParam<T>> {

  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  
  
  public Comparable getFirst();

  
  
  public Comparable getSecond();

  
  
  public int getNumValues();

  
  
  public Comparable getValue(int index);
}
