package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.AnnualAggregateRITreatyPublicMethods;
import com.elnovio.pc.domain.reinsurance.LossDateAttachablePublicMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AnnualAggregateRITreaty;

import typekey.AttachmentBasisType;

/**
 * Implements AnnualAggregateRITreatyPublicMethods
 * by forwarding attachment basis changes to LossDateAttachableImpl
 */
public class AnnualAggregateRITreatyImpl extends NonProportionalRIAgreementImpl
    implements AnnualAggregateRITreatyPublicMethods, LossDateAttachablePublicMethods {
  /**
   * Built once from the same owner. Attachment basis writes go through it, while reads come
   * straight from the owner.
   */
  private final LossDateAttachableImpl _lossDateAttachableDelegate;

  @SuppressWarnings("UnusedDeclaration")
  public AnnualAggregateRITreatyImpl(final AnnualAggregateRITreaty owner) {
    super(owner);
    _lossDateAttachableDelegate = new LossDateAttachableImpl(owner);
  }

  protected AnnualAggregateRITreaty getOwner() {
    return (AnnualAggregateRITreaty) super.getOwner();
  }

  /**
   * Returns an array containing the valid AttachmentBasisTypes for this agreement.
   *
   * @return an array containing the valid AttachmentBasisTypes for this agreement.
   */
  @Override
  public AttachmentBasisType[] getAcceptableAttachmentBasisTypes() {
    // Only the two loss-date bases are accepted. Policy attachment is not offered here, unlike
    // excess of loss treaties.
    return new AttachmentBasisType[] {AttachmentBasisType.TC_LOSSDATEEARNED, AttachmentBasisType.TC_LOSSDATEWRITTEN};
  }

  /**
   * Always throws: this treaty has no gross retention setting, and the getter always returns null.
   */
  public void setApplyToGrossRetentionOnly(final Boolean value) {
   throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  @Override
  public Boolean isApplyToGrossRetentionOnly() {
    return null;
  }

  /*  <---- Setter forwarded to the loss date attachable delegate ---> */
  public void setAttachmentBasis(final AttachmentBasisType value) {
    // Writes go through the delegate, so any rules it applies to the value hold here too.
    _lossDateAttachableDelegate.setAttachmentBasis(value);
  }

  public AttachmentBasisType getAttachmentBasis() {
    return getOwner().getAttachmentBasis();
  }

}
