// Stand-in for the host platform's SubmissionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.ProducerCode;
import gw.api.policy.PeriodFromExternalPopulator;
import java.util.Date;
import typekey.Jurisdiction;
import typekey.QuoteType;

public class SubmissionInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setQuoteType(QuoteType quoteType) {
    ((entity.KeyableBean) this).setFieldValue("QuoteType", quoteType);
  }

  public void setSubmissionDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("SubmissionDate", date);
  }

  public void startJob(Date date, ProducerCode producerCode, Jurisdiction jurisdiction, PeriodFromExternalPopulator periodFromExternalPopulator) {
    ((com.elnovio.pc.domain.job.impl.SubmissionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.job.impl.SubmissionInternalMethods")).startJob(date, producerCode, jurisdiction, periodFromExternalPopulator);
  }
}
