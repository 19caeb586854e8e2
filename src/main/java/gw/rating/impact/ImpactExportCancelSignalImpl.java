/*
 * Implements ImpactExportCancelSignal as a settable flag: _cancel starts false, setCancel stores
 * any value, and getCancel returns the last value stored, so a cancel request is seen after
 * setCancel(true).
 */
package gw.rating.impact;

import gw.api.rating.impact.ImpactExportCancelSignal;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class ImpactExportCancelSignalImpl implements ImpactExportCancelSignal, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public void setCancel(boolean value) {
    this._cancel = value;
  }

  public ImpactExportCancelSignalImpl() {}

  @Override
  public boolean getCancel() {
    return this._cancel;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  boolean _cancel = false;
}
