package com.elnovio.pc.domain.rating.impact;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.ImpactTestingPolicyPeriod;
import entity.PolicyPeriod;
import entity.StandardWorkItem;

import org.junit.jupiter.api.Test;

import typekey.ImpactTestingJobProgress;
import typekey.ImpactTestingPrepResult;
import typekey.PolicyPeriodStatus;

class ImpactTestingTestPrepWorkQueueTest {

  @Test
  void aPeriodNoBaselineCanBeMadeFromIsRecordedAsSuch() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod draft = new PolicyPeriod(bundle);
    draft.setFieldValue("Status", PolicyPeriodStatus.TC_DRAFT);
    ImpactTestingPolicyPeriod tested = new ImpactTestingPolicyPeriod(bundle);
    tested.setOriginalPeriod(draft);
    bundle.commit();
    StandardWorkItem item = new StandardWorkItem();
    item.setFieldValue("Target", tested.getID());

    new ImpactTestingTestPrepWorkQueue().processWorkItem(item);

    ImpactTestingPolicyPeriod stored = (ImpactTestingPolicyPeriod) BeanStore.get(tested.getID());
    assertEquals(ImpactTestingJobProgress.TC_PROCESSED, stored.getFieldValue("TestPrepProgress"));
    assertEquals(ImpactTestingPrepResult.TC_BASELINECREATIONFAILED, stored.getFieldValue("TestPrepResult"));
    assertEquals("A draft cannot be made from a draft policy period.", stored.getFieldValue("TestPrepErrorMessage"));
  }
}
