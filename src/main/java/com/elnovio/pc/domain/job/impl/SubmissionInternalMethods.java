/*
 * Internal-visibility entity interface for submissions that joins the public submission methods
 * with the internal job methods and adds startJob.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.SubmissionPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.ProducerCode;

import gw.api.policy.PeriodFromExternalPopulator;

import java.util.Date;

import typekey.Jurisdiction;

@EntityInterface( InterfaceVisibility.INTERNAL )
public interface SubmissionInternalMethods extends SubmissionPublicMethods, JobInternalMethods
{

  /**
   * SubmissionImpl builds the first period from these arguments, then starts the job process.
   */
  void startJob(  Date effectiveDate, ProducerCode producerCode, Jurisdiction state, PeriodFromExternalPopulator populator );



}
