package com.elnovio.pc.domain.job;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.StandardWorkItem;

import gw.api.util.DateUtil;

import java.util.Date;

import org.junit.jupiter.api.Test;

class PolicyRenewalStartWorkQueueTest {

  @Test
  void aPeriodNotYetWithinTheLeadTimeIsCheckedAgainWhenItsLeadTimeBegins() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Policy policy = new Policy(bundle);
    PolicyTerm term = new PolicyTerm(bundle);
    PolicyPeriod period = new PolicyPeriod(bundle);
    Date periodEnd = DateUtil.addDays(DateUtil.trimToMidnight(DateUtil.currentDate()), 200);
    period.setFieldValue("Policy", policy);
    period.setFieldValue("PolicyTerm", term);
    period.setFieldValue("PeriodEnd", periodEnd);
    // a renewal starts only from the bound period of the policy's most recent term
    period.setFieldValue("Status", typekey.PolicyPeriodStatus.TC_BOUND);
    policy.setFieldValue("Periods", new PolicyPeriod[] {period});
    term.setFieldValue("MostRecentTerm", true);
    bundle.commit();

    StandardWorkItem item = new StandardWorkItem();
    item.setFieldValue("Target", period.getID());
    new PolicyRenewalStartWorkQueue().createWorker().processWorkItem(item);

    // RenewalProcessLeadTime defaults to 165 days.
    PolicyTerm checked = ReadOnlyBundle.getSharedInstance().loadBean(term.getID());
    assertEquals(DateUtil.addDays(periodEnd, -165), checked.getFieldValue(PolicyTerm.NEXTRENEWALCHECKDATE_PROP.get()));
  }
}
