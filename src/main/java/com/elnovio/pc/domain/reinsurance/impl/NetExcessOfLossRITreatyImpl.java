/*
 * Implements a net excess-of-loss treaty on top of the shared non-proportional behavior, adding an
 * attachment basis. It accepts the loss-date-earned, loss-date-written and policy-attachment
 * bases. Setting the basis is delegated to a LossDateAttachableImpl over the same owner, which
 * checks the value against the owner's acceptable list.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.LossDateAttachablePublicMethods;

import gw.pc.reinsurance.entity.NetExcessOfLossRITreaty;

import typekey.AttachmentBasisType;

public class NetExcessOfLossRITreatyImpl
    extends NonProportionalRIAgreementImpl
    implements NetExcessOfLossRITreaty, LossDateAttachablePublicMethods {
  
  /**
   * Created once in the constructor over the same owner entity.
   */
  private final LossDateAttachableImpl _lossDateAttachableDelegate;

  public NetExcessOfLossRITreatyImpl(entity.NetExcessOfLossRITreaty owner) {
    super(owner);
    
    _lossDateAttachableDelegate = new LossDateAttachableImpl(owner);
  }

  protected entity.NetExcessOfLossRITreaty getOwner() {
    return (entity.NetExcessOfLossRITreaty)super.getOwner();
  }

  /**
   * Builds a new array on each call.
   */
  public AttachmentBasisType[] getAcceptableAttachmentBasisTypes() {
    return new AttachmentBasisType[]{AttachmentBasisType.TC_LOSSDATEEARNED,
            AttachmentBasisType.TC_LOSSDATEWRITTEN, AttachmentBasisType.TC_POLICYATTACHMENT};
  }

  public AttachmentBasisType getAttachmentBasis() {
    return this.getOwner().getAttachmentBasis();
  }

  /**
   * An unlisted value makes the delegate throw IllegalArgumentException, and the field is left
   * unchanged.
   */
  public void setAttachmentBasis(AttachmentBasisType value) {
    _lossDateAttachableDelegate.setAttachmentBasis(value);
  }

}
