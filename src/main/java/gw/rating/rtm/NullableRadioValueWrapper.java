/*
 * Wraps any value, including null, so that it can serve as a selectable option. toString shows the
 * wrapped value's own text, or a localized "none" label when the value is null.
 */
package gw.rating.rtm;

import gw.api.locale.DisplayKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class NullableRadioValueWrapper implements IGosuClassObject {
  java.lang.Object _genericVar;

  static {
    GosuClassPathThing.init();
  }

  public  NullableRadioValueWrapper(java.lang.Object genericVar) {
    _genericVar = genericVar;
  }
  public java.lang.Object getGenericVar() {
    return this._genericVar;
  }

  public void setGenericVar(java.lang.Object value) {
    this._genericVar = value;
  }

  @java.lang.Override
  public java.lang.String toString() {
    // Null maps to the localized label, so an empty choice still has visible text.
    if (_genericVar == null) {
      return DisplayKey.get( "Web.Rating.RateBooks.Merge.None" );
    } else {
      return _genericVar.toString();
    }
  }
  
  @java.lang.Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
