/*
 * Entity proxy for AddlInterestDetail whose removal first runs the inherited proxy removal, then
 * calls addlInterestDetailRemoved on the owner.
 */
package com.elnovio.pc.domain.contact.impl;

import com.elnovio.pc.domain.contact.AddlInterestDetailPublicMethods;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;

import entity.AddlInterestDetail;

import gw.api.contact.AddlInterestDetailJavaMethods;

/**
 * {@link AddlInterestDetail} entity class.
 */
public class AddlInterestDetailImpl extends EffDatedBeanProxy
    implements AddlInterestDetailPublicMethods
{

  public AddlInterestDetailImpl( AddlInterestDetail owner )
  {
    super( owner );
  }

  protected AddlInterestDetail getOwner() { return (AddlInterestDetail) super.getOwner(); }

  public AddlInterestDetailJavaMethods getMethodsDelegate()
  {
    return getOwner();
  }

  public void removed()
  {
    super.removed();

    // The owner acts as its own methods delegate, so this hook runs on the same bean, after
    // super.removed().
    getMethodsDelegate().addlInterestDetailRemoved();
  }
}
