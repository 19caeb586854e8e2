// Stand-in for the host platform's RenewalInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.ProducerCode;
import gw.api.policy.PeriodFromExternalPopulator;
import java.util.Date;

public class RenewalInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void startConversionJob(Date date, ProducerCode producerCode, PeriodFromExternalPopulator periodFromExternalPopulator) {
    ((com.elnovio.pc.domain.job.impl.RenewalInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.job.impl.RenewalInternalMethods")).startConversionJob(date, producerCode, periodFromExternalPopulator);
  }

  public void startConversionRenewalJob(ProducerCode producerCode, String s, PeriodFromExternalPopulator periodFromExternalPopulator) {
    ((com.elnovio.pc.domain.job.impl.RenewalInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.job.impl.RenewalInternalMethods")).startConversionRenewalJob(producerCode, s, periodFromExternalPopulator);
  }
}
