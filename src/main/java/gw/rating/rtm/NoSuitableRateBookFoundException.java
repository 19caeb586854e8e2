/*
 * Unchecked exception that carries only a caller-supplied message. getIntrinsicType reports the
 * object's type through GosuRuntimeMethods instead of getClass.
 */
package gw.rating.rtm;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class NoSuitableRateBookFoundException extends java.lang.RuntimeException implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public  NoSuitableRateBookFoundException(java.lang.String errMessage) {
    super( errMessage );
  }

  @java.lang.Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
