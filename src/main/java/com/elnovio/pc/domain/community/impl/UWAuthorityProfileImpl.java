/*
 * Wraps a UWAuthorityProfile in the editable, retireable bean proxy base. It adds only a getOwner
 * override that narrows the owner to the profile type.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pc.domain.community.UWAuthorityProfilePublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.UWAuthorityProfile;

public class UWAuthorityProfileImpl extends AbstractEditableRetireableBeanProxy
  implements UWAuthorityProfilePublicMethods {

  /**
   * Creates a new instance of the delegate, given its owning entity.
   */
  public UWAuthorityProfileImpl(UWAuthorityProfile owner) {
    super(owner);
  }

  @Override
  protected UWAuthorityProfile getOwner() {
    return (UWAuthorityProfile) super.getOwner();
  }
}
