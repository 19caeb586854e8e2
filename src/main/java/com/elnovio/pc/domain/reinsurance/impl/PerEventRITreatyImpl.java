/*
 * Implements a per-event treaty on top of the shared non-proportional behavior. Only the
 * loss-date-earned and loss-date-written bases are accepted, so the policy-attachment basis is
 * rejected. Apply-to-gross-retention is unsupported here: its setter throws IllegalStateException
 * with a localized message and its getter returns null. Setting the attachment basis is delegated
 * to LossDateAttachableImpl.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.LossDateAttachablePublicMethods;
import com.elnovio.pc.domain.reinsurance.PerEventRITreatyPublicMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.PerEventRITreaty;

import typekey.AttachmentBasisType;

public class PerEventRITreatyImpl
    extends NonProportionalRIAgreementImpl
    implements PerEventRITreatyPublicMethods, LossDateAttachablePublicMethods {

  /**
   * Validates attachment-basis values against getAcceptableAttachmentBasisTypes.
   */
  private final LossDateAttachableImpl _lossDateAttachableDelegate;

  public PerEventRITreatyImpl(PerEventRITreaty owner) {
    super(owner);
    _lossDateAttachableDelegate = new LossDateAttachableImpl(owner);
  }

  protected PerEventRITreaty getOwner() {
    return (PerEventRITreaty)super.getOwner();
  }

  public AttachmentBasisType[] getAcceptableAttachmentBasisTypes() {
    AttachmentBasisType[] acceptableTypes =
        {AttachmentBasisType.TC_LOSSDATEEARNED, AttachmentBasisType.TC_LOSSDATEWRITTEN};
    return acceptableTypes;
  }

  /**
   * Overrides the stored setter from NonProportionalRIAgreementImpl so the flag can never be
   * written for this type.
   */
  public void setApplyToGrossRetentionOnly(Boolean value) {
    // because this kind of agreement does not apply to gross retention
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  public Boolean isApplyToGrossRetentionOnly() {
    return null;
  }

  public AttachmentBasisType getAttachmentBasis() {
    return this.getOwner().getAttachmentBasis();
  }

  /**
   * TC_POLICYATTACHMENT is not in this type's list, so setting it throws IllegalArgumentException.
   */
  public void setAttachmentBasis(AttachmentBasisType value) {
    _lossDateAttachableDelegate.setAttachmentBasis(value);
  }  
}
