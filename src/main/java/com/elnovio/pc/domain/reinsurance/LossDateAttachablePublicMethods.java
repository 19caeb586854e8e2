/*
 * Declares the attachment-basis behaviour for entities that attach by loss date.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import gw.lang.PublishInGosu;

import typekey.AttachmentBasisType;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface LossDateAttachablePublicMethods {

  /**
   * Lists the basis types this entity accepts, for callers that need the allowed choices before
   * calling setAttachmentBasis.
   */
  public AttachmentBasisType[]getAcceptableAttachmentBasisTypes();

  @OverridesAccessor
  void setAttachmentBasis(AttachmentBasisType basis);
}
