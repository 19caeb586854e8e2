package com.elnovio.pc.domain.policy.audit;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyPeriod;

import gw.api.productmodel.AuditSchedulePattern;
import gw.lang.PublishInGosu;

/**
 * Entity interface published to Gosu at domain visibility. The internal interface extends it with
 * a startAuditJob that takes a bundle.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface AuditInformationPublicMethods {
  /**
   * Starts a job to handle what needs to happen when an audit period happens
   */
  public void startAuditJob();
  /**
   * Sets the audit period end date to the cancellation date (or the period end if there is none)
   * and recalculates the due date from it
   */
  public void updateEndDatesFollowingCancellation(PolicyPeriod period, AuditSchedulePattern pattern);
}
