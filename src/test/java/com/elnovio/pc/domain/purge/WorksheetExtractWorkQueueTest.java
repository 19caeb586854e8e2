/*
 * Creates two worksheet containers dated 100 and 10 days back and extracts both through the
 * extract work queue. It then checks which of them the purge queue selects. Extraction marks each
 * container purgeable and writes it to an XML file named by its public ID under a worksheets
 * folder in the temp directory, after which the extract queue no longer finds it. With
 * PurgeWorksheetsEnabled switched on, only the container 100 days old passes the 90-day age.
 */
package com.elnovio.pc.domain.purge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.StandardWorkItem;
import entity.WorksheetContainer;

import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;
import gw.pl.persistence.core.Key;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;

class WorksheetExtractWorkQueueTest {

  @Test
  void extractedContainersArePurgedOnceOldEnough() throws Exception {
    Key old = container(-100);
    Key recent = container(-10);
    ProductionPCDependencySet.setDependencies();

    WorksheetExtractWorkQueue extract = (WorksheetExtractWorkQueue)
        PLDependencies.getBatchProcessFactory().createWorkQueue(BatchProcessType.TC_EXTRACTWORKSHEETS);
    List<Key> toExtract = targets(extract.findTargets(), old, recent);
    // Both new containers are found, in the order the queue yields them, old before recent.
    assertEquals(List.of(old, recent), toExtract);
    for (Key target : toExtract) {
      StandardWorkItem workItem = new StandardWorkItem();
      workItem.setFieldValue("Target", target);
      // Each work item is processed directly rather than through a batch run.
      extract.processWorkItem(workItem);
      WorksheetContainer container = (WorksheetContainer) ReadOnlyBundle.getSharedInstance().loadBean(target);
      assertTrue(container.isCanPurge());
      assertTrue(new File(new File(System.getProperty("java.io.tmpdir"), "worksheets"), container.getPublicID() + ".xml").isFile());
    }
    // Once extracted, neither container is found again.
    assertEquals(List.of(), targets(extract.findTargets(), old, recent));

    // RatingWorksheetContainerAgeForPurging is 90 days by default.
    PCConfigParameters.PurgeWorksheetsEnabled.setValue(true);
    try {
      WorksheetPurgeWorkQueue purge = (WorksheetPurgeWorkQueue)
          PLDependencies.getBatchProcessFactory().createWorkQueue(BatchProcessType.TC_PURGEWORKSHEETS);
      // 100 days exceeds the 90-day age and 10 does not, so only old is selected.
      assertEquals(List.of(old), targets(purge.findTargets(), old, recent));
    } finally {
      PCConfigParameters.PurgeWorksheetsEnabled.setValue(false);
    }
  }

  private static Key container(int createdDaysAgo) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    WorksheetContainer container = bundle.add(new WorksheetContainer());
    container.setFieldValue("CreateTime", DateUtil.addDays(DateUtil.currentDate(), createdDaysAgo));
    bundle.commit();
    return container.getID();
  }

  /**
   * Keeps the IDs that appear in ours, in the order the iterator yields them, so containers left
   * by other tests don't affect the assertions.
   */
  private static List<Key> targets(Iterator<WorksheetContainer> found, Key... ours) {
    List<Key> targets = new ArrayList<>();
    while (found.hasNext()) {
      Key id = found.next().getID();
      if (List.of(ours).contains(id)) {
        targets.add(id);
      }
    }
    return targets;
  }
}
