package com.elnovio.pc.domain.policy.audit.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.Audit;
import entity.AuditInformation;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.productmodel.AuditSchedulePattern;
import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Bundle;

import java.util.Date;

/**
 * Domain logic behind the AuditInformation entity. Reads go to the owner entity, and writes go
 * through the owner's internal interface.
 */
public class AuditInformationImpl extends AbstractEditableRetireableBeanProxy implements AuditInformationInternalMethods {
  public AuditInformationImpl(AuditInformation owner) {
    super(owner);
  }

  @Override
  protected AuditInformation getOwner() {
    return (AuditInformation) super.getOwner();
  }

  @Override
  public void startAuditJob() {
    startAuditJob(getBundle());
  }

  @Override
  public void startAuditJob(Bundle bundle) {
    Policy policy = getPolicy();

    // lets double check if we can really start audit for this policy period
    String msg = policy.canStartAudit(getAuditPeriodStartDate());

    // A null message means the audit may start. Any other text is the reason it may not, and it is
    // only logged; no Audit is created then.
    if (msg == null) {
      // create audit job in the given bundle
      Audit audit = new Audit(bundle);
      audit.setAuditInformation(getOwner());
      // start an audit
      audit.startJob(policy, getAuditPeriodStartDate());
    } else {
      PCLoggerCategory.SERVER_BATCHPROCESS.error("Cannot start audit for policy " + Policy.finder.findMostRecentBoundPeriodByPolicy(policy) +
          ". " + msg);
    }
  }

  @Override
  public void updateEndDatesFollowingCancellation(PolicyPeriod period, AuditSchedulePattern pattern) {
    Date cancellationDate = period.getCancellationDate();
    Date endDate;
    if (cancellationDate == null) {
      endDate = period.getPeriodEnd();
    } else {
      endDate = cancellationDate;
    }

    setAuditPeriodEndDate(endDate);
    // The due date is derived from the end date just chosen, so it must be computed after that
    // choice.
    setDueDate(InternalMethods.asAuditSchedulePatternInternal(pattern).calculateDueDate(endDate));
  }

  private Policy getPolicy() {
    return getOwner().getPolicy();
  }

  private Date getAuditPeriodStartDate() {
    return getOwner().getAuditPeriodStartDate();
  }

  private void setAuditPeriodEndDate(Date value) {
    InternalMethods.internal(getOwner()).setAuditPeriodEndDate(value);
  }

  private void setDueDate(Date value) {
    InternalMethods.internal(getOwner()).setDueDate(value);
  }
}
