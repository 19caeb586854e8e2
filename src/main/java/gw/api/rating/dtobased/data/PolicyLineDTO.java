/*
 * Carries policy-line values for rating: pattern and offering codes, a product modifier factor,
 * underwriting company, base state, a canceled-slice flag and quote rounding settings, along with
 * the effective-dated fields from EffDatedDTO.
 */
package gw.api.rating.dtobased.data;

import gw.lang.reflect.gs.GosuClassPathThing;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

public class PolicyLineDTO extends EffDatedDTO implements com.elnovio.pc.domain.rating.RateflowMethods, gw.lang.reflect.gs.IGosuClassObject {

  
  String _patternCode;
  
  java.math.BigDecimal _productModifierFactor;
  
  UWCompanyCode _uwCompanyCode;
  
  Jurisdiction _baseState;
  
  String _offeringCode;
  
  /**
   * This field is a primitive, so it reads false until set, while the other fields start null.
   */
  boolean _canceledSlice;
  
  Integer _quoteRoundingLevel;
  java.math.RoundingMode _quoteRoundingMode;

  static {
    GosuClassPathThing.init();
  }
             
public PolicyLineDTO() { 
  
}
  
public java.lang.String getPatternCode() {
  return _patternCode;
}

public void setPatternCode(final java.lang.String __arg) {
  _patternCode = __arg;
}
  
public java.math.BigDecimal getProductModifierFactor() {
  return _productModifierFactor;
}

public void setProductModifierFactor(final java.math.BigDecimal __arg) {
  _productModifierFactor = __arg;
}
  
public UWCompanyCode getUWCompanyCode() {
  return _uwCompanyCode;
}

public void setUWCompanyCode(final UWCompanyCode __arg) {
  _uwCompanyCode = __arg;
}
  
public Jurisdiction getBaseState() {
  return _baseState;
}

public void setBaseState(final Jurisdiction __arg) {
  _baseState = __arg;
}
  
public java.lang.String getOfferingCode() {
  return _offeringCode;
}

public void setOfferingCode(final java.lang.String __arg) {
  _offeringCode = __arg;
}
  
/**
 * This boolean getter uses the is prefix, so bean-style property lookup sees it as canceledSlice.
 */
public boolean isCanceledSlice() {
  return _canceledSlice;
}

public void setCanceledSlice(final boolean __arg) {
  _canceledSlice = __arg;
}
  
@Override
public Integer getQuoteRoundingLevel() {
  return _quoteRoundingLevel;
}

public void setQuoteRoundingLevel(final Integer __arg) {
  _quoteRoundingLevel = __arg;
}

@Override
public java.math.RoundingMode getQuoteRoundingMode() {
  return _quoteRoundingMode;
}

public void setQuoteRoundingMode(final java.math.RoundingMode __arg) {
  _quoteRoundingMode = __arg;
}

@Override
public gw.lang.reflect.IType getIntrinsicType() {
  return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
}

  
}
