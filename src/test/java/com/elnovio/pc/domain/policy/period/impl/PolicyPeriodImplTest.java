package com.elnovio.pc.domain.policy.period.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyPeriod;

import java.util.Date;

import org.junit.jupiter.api.Test;
class PolicyPeriodImplTest {

  @Test
  void theReferenceDateForTheCurrentJobIsTheEditEffectiveDate() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    Date editEffectiveDate = new Date(1_700_000_000_000L);
    period.setFieldValue("EditEffectiveDate", editEffectiveDate);
    period.setFieldValue("PeriodStart", new Date(1_600_000_000_000L));

    assertEquals(editEffectiveDate, period.getReferenceDateForCurrentJob(period.getBaseState()));
  }
}
