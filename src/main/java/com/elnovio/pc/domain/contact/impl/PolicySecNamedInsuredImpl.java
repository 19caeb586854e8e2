/*
 * Secondary named insured role that adds nothing to PlcyNonPriNamedInsuredImpl except narrowing
 * getOwner's return type by cast.
 */
package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pc.domain.contact.PolicySecNamedInsuredPublicMethods;

import entity.PolicySecNamedInsured;

public class PolicySecNamedInsuredImpl extends PlcyNonPriNamedInsuredImpl implements PolicySecNamedInsuredPublicMethods {

  public PolicySecNamedInsuredImpl(PolicySecNamedInsured e) {
    super(e);
  }

  @Override
  protected PolicySecNamedInsured getOwner() {
    return (PolicySecNamedInsured) super.getOwner();
  }

}
