/*
 * Unchecked exception with only the implicit no-argument constructor, so it carries no message.
 * getIntrinsicType reports its runtime type.
 */
package gw.rating.rtm.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class IncompatableRateTableException extends  java.lang.RuntimeException implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  @Override public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this);}
}
