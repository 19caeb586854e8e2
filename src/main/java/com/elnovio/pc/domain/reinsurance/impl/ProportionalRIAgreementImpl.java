/*
 * Abstract base for proportional agreements; it only narrows getOwner, so subclasses receive a
 * ProportionalRIAgreement.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.ProportionalRIAgreementPublicMethods;

import entity.ProportionalRIAgreement;

public abstract class ProportionalRIAgreementImpl extends RIAgreementImpl implements ProportionalRIAgreementPublicMethods {

  protected ProportionalRIAgreementImpl(ProportionalRIAgreement owner) {
    super(owner);
  }

  protected ProportionalRIAgreement getOwner() {
    return (ProportionalRIAgreement)super.getOwner();
  }

}
