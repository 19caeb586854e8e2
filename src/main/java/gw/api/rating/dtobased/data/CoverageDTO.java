/*
 * Holder for coverage values used in rating: the pattern code, limit, deductible and currency, on
 * top of the effective-dated fields inherited from EffDatedDTO.
 */
package gw.api.rating.dtobased.data;

import gw.lang.reflect.gs.GosuClassPathThing;

import typekey.Currency;

public class CoverageDTO extends EffDatedDTO implements gw.lang.reflect.gs.IGosuClassObject {

  
  String _patternCode;
  
  java.math.BigDecimal _limit;
  /**
   * The deductible is kept as text, while the limit is a BigDecimal. CoverageFieldMapper itself
   * sets only the pattern code and currency, so limit and deductible stay null unless something
   * else sets them.
   */
  String _deductible;
  Currency _currency;

  static {
    GosuClassPathThing.init();
  }
             
public CoverageDTO() { 
  
}
public java.lang.String getPatternCode() {
  return _patternCode;
}

public void setPatternCode(final java.lang.String __arg) {
  _patternCode = __arg;
}
public java.math.BigDecimal getLimit() {
  return _limit;
}

public void setLimit(final java.math.BigDecimal __arg) {
  _limit = __arg;
}
public java.lang.String getDeductible() {
  return _deductible;
}

public void setDeductible(final java.lang.String __arg) {
  _deductible = __arg;
}
public Currency getCurrency() {
  return _currency;
}

public void setCurrency(final Currency __arg) {
  _currency = __arg;
}

@Override
public gw.lang.reflect.IType getIntrinsicType() {
  return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
}

  
}
