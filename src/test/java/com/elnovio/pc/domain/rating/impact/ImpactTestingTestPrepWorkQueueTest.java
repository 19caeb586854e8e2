/*
 * Tests the work queue that prepares impact testing. Each test commits an
 * ImpactTestingPolicyPeriod whose original period is set, then builds a StandardWorkItem whose
 * Target is that record's ID. It runs `processWorkItem` and reads the record back from BeanStore
 * to check the fields the queue wrote. In the first test, a bound submission period and an active
 * rate book with one in-memory table lead to new baseline and test periods, but the baseline quote
 * fails at the rating module check. In the second test, a draft period yields no baseline, and the
 * failure is recorded with its message.
 */
package com.elnovio.pc.domain.rating.impact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pc.domain.rating.RateBookCacheImpl;
import com.elnovio.pc.domain.rating.RateTableDefinitionCacheImpl;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.Account;
import entity.ImpactTestingPolicyPeriod;
import entity.PolicyPeriod;
import entity.RateBook;
import entity.RateTable;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;
import entity.StandardWorkItem;

import gw.api.locale.DisplayKey;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.FactorQueryStrategy;
import typekey.ImpactTestingJobProgress;
import typekey.ImpactTestingPrepResult;
import typekey.PolicyPeriodStatus;
import typekey.RateBookStatus;

class ImpactTestingTestPrepWorkQueueTest {

  @Test
  void aBoundPeriodGetsABaselineAndATestPeriodAndTheBaselineQuoteStopsAtTheRatingLicence() throws Exception {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = SubmissionImplTest.account(bundle);
    // Months count from 0, so the period starts on 15 January 2032, two weeks after the rate
    // book's 1 January effective date.
    Date effective = new GregorianCalendar(2032, 0, 15).getTime();
    PolicyPeriod bound = account.createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, effective)).getLatestPeriod();
    // The status is set directly to bound; the second test shows that a draft is refused as a
    // source.
    bound.setFieldValue("Status", PolicyPeriodStatus.TC_BOUND);
    RateBook book = bundle.add(new RateBook());
    book.setFieldValue("BookCode", "ITP_SampleBook");
    book.setFieldValue("BookEdition", "1");
    book.setFieldValue("Status", RateBookStatus.TC_ACTIVE);
    book.setFieldValue("PolicyLine", "SampleLine");
    book.setFieldValue("EffectiveDate", new GregorianCalendar(2032, 0, 1).getTime());
    RateTableDefinition definition = bundle.add(new RateTableDefinition() {
    });
    definition.setTableCode("ITP_BaseRate");
    definition.setFieldValue("EntityName", "DefaultRateFactorRow");
    // An empty match op array gives the table no match parameters, so the single Decimal1 factor
    // is its only column.
    definition.setFieldValue("MatchOps", new RateTableMatchOp[0]);
    RateTableColumn factor = new RateTableColumn();
    factor.setFieldValue("ColumnName", "Factor");
    factor.setPhysicalColumnName("Decimal1");
    definition.setFieldValue("Factors", new RateTableColumn[] {factor});
    RateTable table = bundle.add(new RateTable());
    table.setDefinition(definition);
    // The table is queried in memory rather than through the database.
    table.setQueryStrategy(FactorQueryStrategy.TC_MEMORY);
    table.setFieldValue("UpdateTime", new Date());
    // The table joins the book, so the book's quote can reach the ITP_BaseRate definition.
    book.addToRateTables(table);
    ImpactTestingPolicyPeriod tested = new ImpactTestingPolicyPeriod(bundle);
    tested.setOriginalPeriod(bound);
    bundle.commit();
    // Both caches are initialised after the commit, and only the definition cache is restarted so
    // that it loads the committed definition.
    RateBookCacheImpl.init();
    RateTableDefinitionCacheImpl.init();
    PCDependencies.getRateTableDefinitionCache().stop();
    PCDependencies.getRateTableDefinitionCache().start();
    StandardWorkItem item = new StandardWorkItem();
    // Target carries the ID of the impact testing record that the queue must prepare.
    item.setFieldValue("Target", tested.getID());

    new ImpactTestingTestPrepWorkQueue().processWorkItem(item);

    // Results are read from the stored record, not from the `tested` object the test built.
    ImpactTestingPolicyPeriod stored = (ImpactTestingPolicyPeriod) BeanStore.get(tested.getID());
    PolicyPeriod baseline = (PolicyPeriod) stored.getFieldValue("BaselinePeriod");
    PolicyPeriod test = (PolicyPeriod) stored.getFieldValue("TestPeriod");
    // Both copies are new drafts of the tested period's term; the baseline's quote needs the
    // rate book's factors, so it stops at the rating licence and is recorded as a failed quote.
    assertEquals(PolicyPeriodStatus.TC_DRAFT, baseline.getStatus());
    assertEquals(PolicyPeriodStatus.TC_DRAFT, test.getStatus());
    // The baseline keeps the bound period's start date.
    assertEquals(bound.getPeriodStart(), baseline.getPeriodStart());
    assertNotSame(baseline, test);
    // The failed baseline quote is recorded as a result, and the error text equals the display
    // key's message.
    assertEquals(ImpactTestingPrepResult.TC_BASELINEQUOTEFAILED, stored.getFieldValue("TestPrepResult"));
    // The display key text is compared, not its key name, so the stored message is the localised
    // text.
    assertEquals(DisplayKey.get("Java.Rating.Error.ModuleNotEnabled"), stored.getFieldValue("TestPrepErrorMessage"));
  }

  @Test
  void aPeriodNoBaselineCanBeMadeFromIsRecordedAsSuch() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod draft = new PolicyPeriod(bundle);
    draft.setFieldValue("Status", PolicyPeriodStatus.TC_DRAFT);
    // Only the status and end date are set on this bare period.
    draft.setFieldValue("PeriodEnd", new Date());
    ImpactTestingPolicyPeriod tested = new ImpactTestingPolicyPeriod(bundle);
    tested.setOriginalPeriod(draft);
    bundle.commit();
    StandardWorkItem item = new StandardWorkItem();
    item.setFieldValue("Target", tested.getID());

    new ImpactTestingTestPrepWorkQueue().processWorkItem(item);

    ImpactTestingPolicyPeriod stored = (ImpactTestingPolicyPeriod) BeanStore.get(tested.getID());
    // Progress reads as processed even though the baseline could not be created.
    assertEquals(ImpactTestingJobProgress.TC_PROCESSED, stored.getFieldValue("TestPrepProgress"));
    assertEquals(ImpactTestingPrepResult.TC_BASELINECREATIONFAILED, stored.getFieldValue("TestPrepResult"));
    // The stored message is the exact text of the refusal for a draft source.
    assertEquals("A draft cannot be made from a draft policy period.", stored.getFieldValue("TestPrepErrorMessage"));
  }
}
