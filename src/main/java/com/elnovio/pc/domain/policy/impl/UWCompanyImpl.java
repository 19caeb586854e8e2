/*
 * Proxy for an underwriting company that creates LicensedState rows in the company's bundle and
 * attaches them to its licensed-state collection.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pc.domain.policy.UWCompanyPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.LicensedState;
import entity.UWCompany;

public class UWCompanyImpl extends AbstractEditableRetireableBeanProxy
    implements UWCompanyPublicMethods {

  public UWCompanyImpl(UWCompany owner) {
    super(owner);
  }

  @Override
  protected UWCompany getOwner() {
    return (UWCompany) (super.getOwner());
  }

  @Override
  public LicensedState createLicensedState() {
    // The new row is created in the same bundle as the company and added through the internal
    // interface, so it is committed together with the company.
    LicensedState licensedState = new LicensedState(getBundle());
    addToLicensedStates(licensedState);
    return licensedState;
  }

  private void addToLicensedStates(LicensedState element) {
    InternalMethods.asUWCompanyInternal(getOwner()).addToLicensedStates(element);
  }

}
