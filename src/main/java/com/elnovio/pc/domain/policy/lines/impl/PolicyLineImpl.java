package com.elnovio.pc.domain.policy.lines.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;

import entity.PolicyAddress;
import entity.PolicyLine;
import entity.PolicyPeriod;

import gw.api.policy.PolicyLineJavaMethods;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLinePatternLookup;
import gw.api.util.StateJurisdictionMappingUtil;
import gw.lang.reflect.ReflectUtil;
import gw.plugin.productmodel.IReferenceDatePlugin;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.ReferenceDateType;
import typekey.State;

/**
 * Represents a line of business attached to a particular policy.
 */
public class PolicyLineImpl extends EffDatedBeanProxy implements PolicyLineInternalMethods {

  public PolicyLineImpl(PolicyLine owner) {
    super(owner);
  }

  @Override
  protected PolicyLine getOwner() {
    return (PolicyLine) super.getOwner();
  }

  /**
   * Looks up the pattern by the owner's pattern code on every call; nothing is cached.
   */
  public PolicyLinePattern getPattern() {
     return PolicyLinePatternLookup.getByPublicID(getPatternCode());
  }

  /**
   * Fills in the base state only when the branch has a policy address and no base state yet, so an
   * existing value is never overwritten and repeated calls change nothing.
   */
  public void initializeBaseState() {
    PolicyPeriod thePeriod = getBranch();
    PolicyAddress policyAddress = thePeriod.getPolicyAddress();

    if (policyAddress != null && thePeriod.getBaseState() == null) {
      // Reads the address state reflectively through the property named "State", then maps that
      // State to a Jurisdiction.
      State theState = (State) ReflectUtil.getProperty(policyAddress, "State");
      thePeriod.setBaseState(StateJurisdictionMappingUtil.getJurisdictionMappingForState(theState));
    }
  }

  /**
   * The base state is stored on the branch, not on the line, so this returns whatever
   * initializeBaseState or any other code wrote there.
   */
  public Jurisdiction getBaseState() {
    return getBranch().getBaseState();
  }

  public PolicyLineJavaMethods getMethodsDelegate() {
    return InternalMethods.internal(getOwner());
  }

  /**
   * Works in two steps: the plugin first picks the reference date type for this line and state,
   * then resolves that type to a date on the branch. A null date raises IllegalStateException
   * naming the state, the line and the branch's UW company.
   */
  public Date getReferenceDateForCurrentJob(Jurisdiction state) {
    IReferenceDatePlugin referenceDatePlugin = (IReferenceDatePlugin) PLDependencies.getPluginConfig().getPlugin(IReferenceDatePlugin.class);
    ReferenceDateType dateType = referenceDatePlugin.getReferenceDateType(getOwner(), state);
    Date referenceDateForLookup = referenceDatePlugin.getPeriodReferenceDate(getOwner().getBranch(), dateType, state);
    if (referenceDateForLookup == null) {
      throw new IllegalStateException("No reference date found for state " + state + ", policy " + getOwner() + " and UW company " + getOwner().getBranch().getUWCompany());
    }
    return referenceDateForLookup;
  }

  private String getPatternCode() {
    return getOwner().getPatternCode();
  }

  /**
   * Final, so subclasses cannot change which branch the other methods read.
   */
  protected final PolicyPeriod getBranch() {
    return getOwner().getBranch();
  }

  /**
   * Converts the pattern to its internal form through InternalMethods to reach the product model
   * type name.
   */
  public String getProductModelTypeName() {
    return InternalMethods.asPolicyLinePatternInternal(getPattern()).getProductModelTypeName();
  }
}
