package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.RenewalPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.ProducerCode;

import gw.api.policy.PeriodFromExternalPopulator;

import java.util.Date;

/**
 * Internal entity interface that joins the public renewal methods with the internal job methods.
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface RenewalInternalMethods extends RenewalPublicMethods, JobInternalMethods
{
  /**
   * Creates a new period populated from an external source. The renewal must have no periods yet.
   */
  void startConversionJob(Date effectiveDate, ProducerCode producerCode, PeriodFromExternalPopulator populator);

  /**
   * Starts a renewal from the policy's only (based-on) period. If the generated policy number
   * differs from the external one, an underwriting issue is raised on the renewal period.
   * @param producerCode the producer code
   * @param externalPolicyNumber the policy number from the external source
   * @param externalPeriodPopulator the populator for the period
   */
  void startConversionRenewalJob(ProducerCode producerCode, String externalPolicyNumber, PeriodFromExternalPopulator externalPeriodPopulator);
}
