package com.elnovio.pc.domain.bizrules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.StandardWorkItem;
import entity.UWIssueType;
import entity.UWRule;

import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;

class CreateUnmappedUWRulesWorkQueueTest {

  @Test
  void anIssueTypeWithoutARuleGetsOneCarryingItsNameAndDescription() throws Exception {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    UWIssueType issueType = bundle.add(new UWIssueType() { });
    issueType.setFieldValue("Code", "UWR-LargeLoss");
    issueType.setName("Large loss");
    issueType.setDescription("Loss over the limit");
    bundle.commit();
    Key target = issueType.getID();

    PCBatchProcessFactory.init();
    CreateUnmappedUWRulesWorkQueue queue = (CreateUnmappedUWRulesWorkQueue)
        PLDependencies.getBatchProcessFactory().createWorkQueue(BatchProcessType.TC_CREATEUNMAPPEDUWRULES);
    List<Key> targets = new ArrayList<>();
    for (Iterator<UWIssueType> it = queue.findTargets(); it.hasNext(); ) {
      targets.add(it.next().getID());
    }
    assertTrue(targets.contains(target));

    StandardWorkItem workItem = new StandardWorkItem();
    workItem.setFieldValue("Target", target);
    queue.processWorkItem(workItem);

    UWIssueType mapped = (UWIssueType) ReadOnlyBundle.getSharedInstance().loadBean(target);
    UWRule rule = mapped.getUWRule();
    assertEquals("Large loss", rule.getName());
    assertEquals("Loss over the limit", rule.getDescription());
    assertSame(mapped, rule.getUWIssueType());
    for (Iterator<UWIssueType> it = queue.findTargets(); it.hasNext(); ) {
      assertNotEquals(target, it.next().getID());
    }
  }
}
