/*
 * Abstract base for every DTO here, holding a public ID string and a persistence Key.
 */
package gw.api.rating.dtobased.data;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.pl.persistence.core.Key;

public abstract class KeyableDTO implements gw.lang.reflect.gs.IGosuClassObject {

  
  String _publicID;
  
  Key key;

  static {
    GosuClassPathThing.init();
  }
             
public KeyableDTO() { 
  
}  
  
public java.lang.String getPublicID() {
  return _publicID;
}

public void setPublicID(final java.lang.String __arg) {
  _publicID = __arg;
}
  
/**
 * The ID accessors read and write the field named key, not a field called ID.
 */
public Key getID() {
  return key;
}

public void setID(final Key __arg) {
  key = __arg;
}
  
@Override
public gw.lang.reflect.IType getIntrinsicType() {
  return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
}

}
