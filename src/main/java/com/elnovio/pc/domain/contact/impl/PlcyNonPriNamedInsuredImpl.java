/*
 * Proxy for PlcyNonPriNamedInsured that adds no behavior of its own: it inherits from
 * PolicyNamedInsuredImpl and only narrows getOwner's return type by a cast.
 */
package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pc.domain.contact.PlcyNonPriNamedInsuredPublicMethods;

import entity.PlcyNonPriNamedInsured;

/**
 * {@link PlcyNonPriNamedInsured} table class.
 */
public class PlcyNonPriNamedInsuredImpl extends PolicyNamedInsuredImpl
    implements PlcyNonPriNamedInsuredPublicMethods
{

  public PlcyNonPriNamedInsuredImpl( PlcyNonPriNamedInsured owner )
  {
    super( owner );
  }

  @Override
  protected PlcyNonPriNamedInsured getOwner(){ return (PlcyNonPriNamedInsured) super.getOwner(); }
}
