/*
 * Declares the domain-visible risk methods that are published to Gosu. The signatures show that
 * attach builds a policy attachment from an agreement and a program, while detach accepts either
 * the agreement or the attachment itself. Loss-date lookups take a date, and getBasedOn returns
 * another risk of the same type.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.RIAgreement;
import entity.RIPolicyAttachment;
import entity.RIProgram;
import entity.RIRisk;

import gw.api.reinsurance.RIAttachment;
import gw.lang.PublishInGosu;

import java.util.Date;
import java.util.List;

import typekey.Currency;

/**
 * An interface of public methods on 'RIRisk' class.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RIRiskPublicMethods {
  public RIPolicyAttachment attach(RIAgreement agreement, RIProgram program);
  public void detach(RIAgreement treaty);
  public void detach(RIPolicyAttachment policyAttachment);
  public void makeActive();

  public RIAgreement[] getPolicyAttachmentAgreements();
  public List<String> canAttach(RIAgreement agreement);
  public List<RIAttachment> getAttachmentsForLoss(Date lossDate);
  public List<RIAttachment> getAttachments();
  /**
   * Annotated as overriding the entity's accessor for policy attachments, and it returns an array
   * unlike the list-returning attachment getters.
   */
  @OverridesAccessor
  public RIPolicyAttachment[] getPolicyAttachments();

  public RIProgram getLossDateAttachmentProgram(Date date);

  public RIRisk getBasedOn();
  public boolean isChangedByUser();
  public String getRiskNumber();
  public Currency getCurrency();
}
