/*
 * Proxy for PolicyAddlNamedInsured that extends PlcyNonPriNamedInsuredImpl without new behavior;
 * getOwner is overridden only to return the owner cast to PolicyAddlNamedInsured.
 */
package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pc.domain.contact.PolicyAddlNamedInsuredPublicMethods;

import entity.PolicyAddlNamedInsured;

/**
 * {@link PolicyAddlNamedInsured} table class.
 */
public class PolicyAddlNamedInsuredImpl extends PlcyNonPriNamedInsuredImpl
    implements PolicyAddlNamedInsuredPublicMethods
{

  public PolicyAddlNamedInsuredImpl( PolicyAddlNamedInsured owner )
  {
    super( owner );
  }

  @Override
  protected PolicyAddlNamedInsured getOwner(){ return (PolicyAddlNamedInsured) super.getOwner(); }
}
