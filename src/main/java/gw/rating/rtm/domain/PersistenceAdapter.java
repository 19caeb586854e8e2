/*
 * Contract for named field storage: get and set a value by name, remove, copy into a new adapter,
 * and read a named value as a Comparable parameter.
 */
package gw.rating.rtm.domain;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface PersistenceAdapter  extends IGosuClassObject{

  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public Object getFieldValue( String fName);

  public void setFieldValue( String fName,  Object value);

  public void remove();

  public PersistenceAdapter copy();

  public Comparable<Object> getParam( String paramName);

}
