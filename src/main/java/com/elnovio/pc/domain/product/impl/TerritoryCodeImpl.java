/*
 * Exposes a territory code's policy line pattern as an object while storing only the pattern's
 * public ID string. Reads go through PolicyLinePatternLookup, and writes go through the owner's
 * internal interface.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.domain.product.TerritoryCodePublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;

import entity.TerritoryCode;

import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLinePatternLookup;

/**
 * This class defines the methods for the TerritoryCode entity.
 */
public class TerritoryCodeImpl extends EffDatedBeanProxy implements TerritoryCodePublicMethods
{
  public TerritoryCodeImpl(TerritoryCode owner)
  {
    super(owner);
  }

  protected TerritoryCode getOwner()
  {
    return (TerritoryCode) super.getOwner();
  }

  public PolicyLinePattern getPolicyLinePattern()
  {
    return PolicyLinePatternLookup.getByPublicID(getPolicyLinePatternCode());
  }

  public void setPolicyLinePattern(PolicyLinePattern pattern)
  {
    // A null pattern clears the stored code rather than dereferencing null.
    if (pattern == null) {
      setPolicyLinePatternCode(null);
    } else {
      setPolicyLinePatternCode(pattern.getPublicID());
    }
  }

  private String getPolicyLinePatternCode(){
    return getOwner().getPolicyLinePatternCode();
  }
  private void setPolicyLinePatternCode(String value){
    InternalMethods.asTerritoryCodeInternal(getOwner()).setPolicyLinePatternCode(value);
  }


}
