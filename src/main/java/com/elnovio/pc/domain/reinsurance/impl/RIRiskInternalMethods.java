package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.RIRiskPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.RIAgreement;
import entity.RIPolicyAttachment;
import entity.RIProgram;
import entity.RIRisk;

import gw.api.reinsurance.RIAttachment;

import java.util.Date;
import java.util.List;

/**
 * Internal operations on an RIRisk slice, used between slices when changes cascade.
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
@SuppressWarnings("IncorrectParentDelegation")
public interface RIRiskInternalMethods extends RIRiskPublicMethods {
  /**
   * Invalidates the internal cache, causing new lookups for things like Programs and so on.  Also
   * invalidates the caches of all following slices of the RIRisk.
   */
  public void invalidateCache();

  /**
   * Changes only this slice. Callers wanting the change on later slices use attach.
   */
  public RIPolicyAttachment attachInternal(RIAgreement agreement, RIProgram program);

  /**
   * Returns false when the attachment was not present, and then nothing is invalidated.
   */
  public boolean detachInternal(RIPolicyAttachment attachment);

  /**
   * The slice as of this one's expiration date, or null when there is no expiration date.
   */
  public RIRisk getNextVersion();

  public RIPolicyAttachment findMatchingAttachment(RIPolicyAttachment attachment);

  public List<RIAttachment> getAttachmentsForDate(Date asOfDate);

  public boolean datesAllowAttachment(RIAgreement agreement);
}
