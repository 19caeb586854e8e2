/*
 * Data object that adds no fields of its own, taking the public ID and key from KeyableDTO.
 */
package gw.api.rating.dtobased.data;

import gw.lang.reflect.gs.GosuClassPathThing;

public class CalcRoutineParameterDTO extends KeyableDTO implements gw.lang.reflect.gs.IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

@Override
public gw.lang.reflect.IType getIntrinsicType() {
  return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
}

}
