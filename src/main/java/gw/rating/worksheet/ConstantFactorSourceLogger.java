/*
 * Supplies the worksheet log text for a failover factor source: getWorksheetLog returns the same
 * constant string on every call, and getIntrinsicType reports the runtime type of the instance.
 */
package gw.rating.worksheet;

import gw.api.rating.FactorSourceWorksheetLogger;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

@SuppressWarnings("all")
public class ConstantFactorSourceLogger implements FactorSourceWorksheetLogger, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public ConstantFactorSourceLogger () {
  }

  @Override
  public java.lang.String getWorksheetLog () {
    return "Failover Constant";
  }

  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }
}
