/*
 * Proxy for a PolicyHoldZone bean that resolves the Zone it names. getZone reads the owner's
 * country, zone type and code through the private getters and passes them to the Zone finder, so
 * the zone is looked up again on each call rather than stored.
 */
package com.elnovio.pc.domain.policyhold.impl;

import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.PolicyHoldZone;
import entity.Zone;

import typekey.Country;
import typekey.ZoneType;

public class PolicyHoldZoneImpl extends AbstractEditableRetireableBeanProxy implements PolicyHoldZoneInternalMethods {

  public PolicyHoldZoneImpl(PolicyHoldZone bean) {
    super(bean);
  }

  @Override
  protected PolicyHoldZone getOwner() {
    return (PolicyHoldZone) super.getOwner();
  }

  @Override
  public Zone getZone() {
   return Zone.finder.findZone(getCountry(), getZoneType(), getCode());
  }

  private String getCode() {
    return getOwner().getCode();
  }

  private ZoneType getZoneType() {
    return getOwner().getZoneType();
  }

  private Country getCountry() {
    return getOwner().getCountry();
  }

}
