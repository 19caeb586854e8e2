/*
 * Unchecked exception that carries only a caller-supplied message; loading the class first runs
 * GosuClassPathThing.init() through its static initialiser, and getIntrinsicType reports its Gosu
 * runtime type.
 */
package gw.product;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class SingleCurrencyProducerCodeException extends RuntimeException implements IGosuClassObject
{
  public SingleCurrencyProducerCodeException( String msg )
  {
    super( msg );
  }

  static
  {
    GosuClassPathThing.init();
  }

    
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
