/*
 * Unchecked exception that carries only a message; loading the class first initializes the Gosu
 * class path, and getIntrinsicType returns the type the Gosu runtime reports for the instance.
 */
package gw.exportimport.resolver;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class CellDataConversionException extends RuntimeException implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  public CellDataConversionException(String exceptionMessage) {
    super(exceptionMessage);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
