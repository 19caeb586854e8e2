/*
 * Data object for a policy period that adds no fields, taking its offering code, public ID and key
 * from EffDatedBranchDTO.
 */
package gw.api.rating.dtobased.data;

import gw.lang.reflect.gs.GosuClassPathThing;

public class PolicyPeriodDTO extends EffDatedBranchDTO implements gw.lang.reflect.gs.IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

@Override
public gw.lang.reflect.IType getIntrinsicType() {
  return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
}

}
