/*
 * Implements the PriorPolicy public methods on top of its bean. The owner stores the policy line
 * pattern only as a code. The getter looks the pattern up by that public ID, and the setter writes
 * the pattern's public ID, or null, back through the internal setter. shallowClone creates a new
 * bean in the owner's bundle from this bean's data.
 */
package com.elnovio.pc.domain.priorcarrier.impl;

import com.elnovio.pc.domain.priorcarrier.PriorPolicyPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableBeanProxy;

import entity.PriorPolicy;

import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLinePatternLookup;

public class PriorPolicyImpl extends AbstractEditableBeanProxy implements PriorPolicyPublicMethods
{
  public PriorPolicyImpl(PriorPolicy bean)  {
    super(bean);
  }

  @Override
  public PolicyLinePattern getPolicyLinePattern() {
    return PolicyLinePatternLookup.getByPublicID(getPolicyLinePatternCode());
  }

  @Override
  public void setPolicyLinePattern(PolicyLinePattern pattern) {
    // A null pattern clears the stored code, so a later getPolicyLinePattern passes a null ID to
    // the lookup.
    if (pattern == null){
      setPolicyLinePatternCode(null);
    }
    else {
      setPolicyLinePatternCode(pattern.getPublicID());
    }
  }

  private String getPolicyLinePatternCode(){  
    return getOwner().getPolicyLinePatternCode();
  }
  
  private void setPolicyLinePatternCode(String policyLinePattern) {
    InternalMethods.asPriorPolicyInternal(getOwner()).setPolicyLinePatternCode(policyLinePattern);
  }
  
  @Override
  protected PriorPolicy getOwner() {
    return (PriorPolicy) super.getOwner();
  }

  @Override
  public PriorPolicy shallowClone()  {
    return (PriorPolicy) createNewBeanFromData(getOwner().getBundle(), false);
  }

}
