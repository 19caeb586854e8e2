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
  void aBoundPeriodGetsABaselineAndATestPeriodAndTheBaselineQuoteStopsAtTheRatingLicence() throws Exception {
    PCPluginConfig.init();
    ((com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl) com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl.init()).start();
    EntityBundleImpl bundle = new EntityBundleImpl();
    entity.Account account = com.elnovio.pc.domain.job.impl.SubmissionImplTest.account(bundle);
    java.util.Date effective = new java.util.GregorianCalendar(2032, 0, 15).getTime();
    PolicyPeriod bound = account.createSubmission(com.elnovio.pc.domain.job.impl.SubmissionImplTest.sampleProduct(),
        com.elnovio.pc.domain.job.impl.SubmissionImplTest.selection(bundle, effective)).getLatestPeriod();
    bound.setFieldValue("Status", PolicyPeriodStatus.TC_BOUND);
    entity.RateBook book = bundle.add(new entity.RateBook());
    book.setFieldValue("BookCode", "ITP_SampleBook");
    book.setFieldValue("BookEdition", "1");
    book.setFieldValue("Status", typekey.RateBookStatus.TC_ACTIVE);
    book.setFieldValue("PolicyLine", "SampleLine");
    book.setFieldValue("EffectiveDate", new java.util.GregorianCalendar(2032, 0, 1).getTime());
    entity.RateTableDefinition definition = bundle.add(new entity.RateTableDefinition() {
    });
    definition.setTableCode("ITP_BaseRate");
    definition.setFieldValue("EntityName", "DefaultRateFactorRow");
    definition.setFieldValue("MatchOps", new entity.RateTableMatchOp[0]);
    entity.RateTableColumn factor = new entity.RateTableColumn();
    factor.setFieldValue("ColumnName", "Factor");
    factor.setPhysicalColumnName("Decimal1");
    definition.setFieldValue("Factors", new entity.RateTableColumn[] {factor});
    entity.RateTable table = bundle.add(new entity.RateTable());
    table.setDefinition(definition);
    table.setQueryStrategy(typekey.FactorQueryStrategy.TC_MEMORY);
    table.setFieldValue("UpdateTime", new java.util.Date());
    book.addToRateTables(table);
    ImpactTestingPolicyPeriod tested = new ImpactTestingPolicyPeriod(bundle);
    tested.setOriginalPeriod(bound);
    bundle.commit();
    com.elnovio.pc.domain.rating.RateBookCacheImpl.init();
    com.elnovio.pc.domain.rating.RateTableDefinitionCacheImpl.init();
    com.elnovio.pc.system.dependency.PCDependencies.getRateTableDefinitionCache().stop();
    com.elnovio.pc.system.dependency.PCDependencies.getRateTableDefinitionCache().start();
    StandardWorkItem item = new StandardWorkItem();
    item.setFieldValue("Target", tested.getID());

    new ImpactTestingTestPrepWorkQueue().processWorkItem(item);

    ImpactTestingPolicyPeriod stored = (ImpactTestingPolicyPeriod) BeanStore.get(tested.getID());
    PolicyPeriod baseline = (PolicyPeriod) stored.getFieldValue("BaselinePeriod");
    PolicyPeriod test = (PolicyPeriod) stored.getFieldValue("TestPeriod");
    // Both copies are new drafts of the tested period's term; the baseline's quote needs the
    // rate book's factors, so it stops at the rating licence and is recorded as a failed quote.
    assertEquals(PolicyPeriodStatus.TC_DRAFT, baseline.getStatus());
    assertEquals(PolicyPeriodStatus.TC_DRAFT, test.getStatus());
    assertEquals(bound.getPeriodStart(), baseline.getPeriodStart());
    org.junit.jupiter.api.Assertions.assertNotSame(baseline, test);
    assertEquals(ImpactTestingPrepResult.TC_BASELINEQUOTEFAILED, stored.getFieldValue("TestPrepResult"));
    assertEquals(gw.api.locale.DisplayKey.get("Java.Rating.Error.ModuleNotEnabled"), stored.getFieldValue("TestPrepErrorMessage"));
  }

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
