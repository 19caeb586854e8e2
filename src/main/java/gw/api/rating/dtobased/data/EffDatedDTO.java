/*
 * Holds the effective-dated values a mapper copies from an entity: the fixed ID, the effective and
 * expiration dates, the slice date, and the owning branch as a PolicyPeriodDTO.
 */
package gw.api.rating.dtobased.data;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.pl.persistence.core.Key;

public class EffDatedDTO extends EffDatedBaseDTO implements gw.lang.reflect.gs.IGosuClassObject {

  
  Key _fixedId;
  
  java.util.Date _effectiveDate;
  
  java.util.Date _expirationDate;
  
  /**
   * The branch is a nested DTO, which EffDatedFieldMapper builds through a new PolicyPeriodDAO on
   * every mapping call.
   */
  PolicyPeriodDTO _branch;
  java.util.Date _sliceDate;

  static {
    GosuClassPathThing.init();
  }
                                    
public EffDatedDTO() { 
  
}  
  
public Key getFixedId() {
  return _fixedId;
}

public void setFixedId(final Key __arg) {
  _fixedId = __arg;
}
  
public java.util.Date getEffectiveDate() {
  return _effectiveDate;
}

/**
 * The date setters store the Date reference as given, so later changes to the caller's Date object
 * show through this DTO.
 */
public void setEffectiveDate(final java.util.Date __arg) {
  _effectiveDate = __arg;
}
  
public java.util.Date getExpirationDate() {
  return _expirationDate;
}

public void setExpirationDate(final java.util.Date __arg) {
  _expirationDate = __arg;
}
  
public PolicyPeriodDTO getBranch() {
  return _branch;
}

public void setBranch(final PolicyPeriodDTO __arg) {
  _branch = __arg;
}
  
public java.util.Date getSliceDate() {
  return _sliceDate;
}

public void setSliceDate(final java.util.Date __arg) {
  _sliceDate = __arg;
}

@Override
public gw.lang.reflect.IType getIntrinsicType() {
  return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
}

  
}
