/*
 * Runs the batch process that creates a rule for each issue type lacking one, then checks the rule
 * it made. An issue type is committed with a code, name, description and QUESTION checking set,
 * and the batch runs. The issue type is reloaded through the shared read-only bundle. The test
 * then compares the new rule's name, description, back-reference and triggering point. The cache,
 * initialised after the batch, must find the issue type by code. A second batch run must leave the
 * same rule in place.
 */
package com.elnovio.pc.domain.bizrules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.community.UWIssueTypeCacheImpl;
import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.UWIssueType;
import entity.UWRule;

import gw.pl.persistence.core.Key;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.TriggeringPointKey;
import typekey.UWIssueCheckingSet;

class CreateUnmappedUWRulesWorkQueueTest {

  @Test
  void anIssueTypeWithoutARuleGetsOneCarryingItsNameDescriptionAndTriggeringPointThatTheCacheFinds() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    // UWIssueType is instantiated through an empty anonymous subclass and added to the bundle.
    UWIssueType issueType = bundle.add(new UWIssueType() { });
    issueType.setFieldValue("Code", "UWR-LargeLoss");
    issueType.setName("Large loss");
    issueType.setDescription("Loss over the limit");
    // The QUESTION checking set is what the rule's triggering point is later compared with, as the
    // key named Question.
    issueType.setFieldValue("CheckingSet", UWIssueCheckingSet.TC_QUESTION);
    bundle.commit();
    // The ID is kept so the issue type can be reloaded from the shared read-only bundle once the
    // batch has written to it.
    Key target = issueType.getID();

    PCBatchProcessFactory.init();
    // Starts the batch by type through the batch manager, with null as its argument.
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_CREATEUNMAPPEDUWRULES, null);

    // The reload reads what the batch stored, rather than the test's own bundle instance.
    UWIssueType mapped = (UWIssueType) ReadOnlyBundle.getSharedInstance().loadBean(target);
    UWRule rule = mapped.getUWRule();
    assertEquals("Large loss", rule.getName());
    assertEquals("Loss over the limit", rule.getDescription());
    assertSame(mapped, rule.getUWIssueType());
    // The checking set QUESTION maps to the triggering point key named Question.
    assertSame(TriggeringPointKey.get("Question"), rule.getTriggeringPointKey());
    // The cache is initialised only after the batch, when the issue type already has its rule.
    UWIssueTypeCacheImpl.init();
    assertEquals(target, PCDependencies.getUWIssueTypeCache().findByCode("UWR-LargeLoss").getID());
    // an issue type that has its rule is left alone the next time
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_CREATEUNMAPPEDUWRULES, null);
    assertSame(rule, ((UWIssueType) ReadOnlyBundle.getSharedInstance().loadBean(target)).getUWRule());
  }
}
