/*
 * Adds an offering code to the keyed base DTO. PolicyPeriodDTO extends this class, so a policy
 * period carries the offering code alongside its public ID and key.
 */
package gw.api.rating.dtobased.data;

import gw.lang.reflect.gs.GosuClassPathThing;

public class EffDatedBranchDTO extends EffDatedBaseDTO implements gw.lang.reflect.gs.IGosuClassObject {

  
  String _offeringCode;

  static {
    GosuClassPathThing.init();
  }
             
public EffDatedBranchDTO() { 
  
}
  
public java.lang.String getOfferingCode() {
  return _offeringCode;
}

public void setOfferingCode(final java.lang.String __arg) {
  _offeringCode = __arg;
}

@Override
public gw.lang.reflect.IType getIntrinsicType() {
  return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
}

  
}
