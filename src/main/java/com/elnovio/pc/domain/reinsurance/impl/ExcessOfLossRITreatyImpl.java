package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.ExcessOfLossRITreatyPublicMethods;
import com.elnovio.pc.domain.reinsurance.LossDateAttachablePublicMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.ExcessOfLossRITreaty;

import typekey.AttachmentBasisType;

/**
 * Implements ExcessOfLossRITreatyPublicMethods
 * by forwarding attachment basis changes to LossDateAttachableImpl
 */
public class ExcessOfLossRITreatyImpl extends NonProportionalRIAgreementImpl
    implements ExcessOfLossRITreatyPublicMethods, LossDateAttachablePublicMethods {
  private final LossDateAttachableImpl _lossDateAttachableDelegate;

  @SuppressWarnings("UnusedDeclaration")
  public ExcessOfLossRITreatyImpl(final ExcessOfLossRITreaty owner) {
    super(owner);
    _lossDateAttachableDelegate = new LossDateAttachableImpl(owner);
  }

  protected ExcessOfLossRITreaty getOwner() {
    return (ExcessOfLossRITreaty) super.getOwner();
  }

  /**
   * Returns an array containing the valid AttachmentBasisTypes for this agreement.
   *
   * @return an array containing the valid AttachmentBasisTypes for this agreement.
   */
  @Override
  public AttachmentBasisType[] getAcceptableAttachmentBasisTypes() {
    // Accepts policy attachment in addition to the two loss-date bases.
    return new AttachmentBasisType[] {AttachmentBasisType.TC_LOSSDATEEARNED, AttachmentBasisType.TC_LOSSDATEWRITTEN, AttachmentBasisType.TC_POLICYATTACHMENT};
  }

  /**
   * Always throws. No getter is overridden here, so reads of this field come from the superclass.
   */
  public void setApplyToGrossRetentionOnly(final Boolean value) {
   throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  /*  <---- Setter forwarded to the loss date attachable delegate ---> */
  public void setAttachmentBasis(final AttachmentBasisType value) {
    // Writes go through the delegate; the getter below reads the owner directly.
    _lossDateAttachableDelegate.setAttachmentBasis(value);
  }

  public AttachmentBasisType getAttachmentBasis() {
    return getOwner().getAttachmentBasis();
  }

}
