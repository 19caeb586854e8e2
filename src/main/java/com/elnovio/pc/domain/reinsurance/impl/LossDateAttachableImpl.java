/*
 * Checks the attachment basis for loss-date-attachable agreements: setAttachmentBasis writes the
 * field only when the value is in the owner's acceptable list. Any other value throws
 * IllegalArgumentException naming the code and the subtype. Treaty implementations delegate their
 * setter here.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.LossDateAttachablePublicMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.LossDateAttachable;

import typekey.AttachmentBasisType;

public class LossDateAttachableImpl extends AspectBase implements LossDateAttachablePublicMethods {
  public LossDateAttachableImpl(LossDateAttachable owner) {
    super(owner);
  }

  protected LossDateAttachable getOwner() {
    return (LossDateAttachable)super.getOwner();
  }
  
  /**
   * Each acceptable type is compared with equals, and the first match writes the field and
   * returns. A null value never matches.
   */
  public void setAttachmentBasis(AttachmentBasisType value) {
    for(AttachmentBasisType validValue : this.getAcceptableAttachmentBasisTypes()){
      if(validValue.equals(value)){
        setFieldValue(LossDateAttachable.ATTACHMENTBASIS_DYNPROP.get(getOwner().getIntrinsicType()), value);
        return;
      }
    }

    throw new IllegalArgumentException(value.getCode()+ " is not a valid value for AttachmentBasis field of this subtype "+this.getOwner().getIntrinsicType().getName());
  }

  /**
   * Asks the owner entity, so each subtype's own list applies.
   */
  public AttachmentBasisType[] getAcceptableAttachmentBasisTypes() {
    return getOwner().getAcceptableAttachmentBasisTypes();
  }
}
