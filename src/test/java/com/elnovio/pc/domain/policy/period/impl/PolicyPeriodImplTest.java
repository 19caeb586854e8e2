package com.elnovio.pc.domain.policy.period.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.PolicyPeriod;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.TermType;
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

  @Test
  void aPeriodsTermTypeFollowsItsWindowAndSettingItMovesThePeriodEnd() {
    PCPluginConfig.init();
    PolicyPeriod period = new PolicyPeriod(new EntityBundleImpl());
    period.setFieldValue("PeriodStart", date(2024, 0, 15));
    period.setFieldValue("PeriodEnd", date(2025, 0, 15));

    assertEquals(TermType.TC_ANNUAL, period.getTermType());

    period.setTermType(TermType.TC_HALFYEAR);
    assertEquals(date(2024, 6, 15), period.getPeriodEnd());
    assertEquals(TermType.TC_HALFYEAR, period.getTermType());

    period.setFieldValue("PeriodEnd", date(2024, 3, 15));
    assertEquals(TermType.TC_OTHER, period.getTermType());
  }

  private static Date date(int year, int month, int day) {
    return new GregorianCalendar(year, month, day).getTime();
  }
}
