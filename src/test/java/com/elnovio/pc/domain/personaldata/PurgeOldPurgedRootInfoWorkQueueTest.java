/*
 * Runs the purged-root-info cleanup batch. It checks that personal-data purge records older than
 * the keep window are deleted, while recent ones and records of other purge types remain. Each
 * record is committed as it is made, dated a given number of days back from the current date.
 */
package com.elnovio.pc.domain.personaldata;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.PurgedRootInfo;

import gw.api.util.DateUtil;
import gw.pl.persistence.core.Key;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.PurgeType;

class PurgeOldPurgedRootInfoWorkQueueTest {

  @Test
  void removesOnlyPersonalDataPurgeRecordsOlderThanTheKeepWindow() throws Exception {
    // KeepPurgedRootsForDays defaults to 180.
    EntityBundleImpl bundle = new EntityBundleImpl();
    // With a 180-day window, 181 days ago lies just outside it and 179 just inside. The third
    // record is as old as the first but of another purge type.
    Key old = purgedRoot(bundle, PurgeType.TC_PERSONALDATA, 181);
    Key recent = purgedRoot(bundle, PurgeType.TC_PERSONALDATA, 179);
    Key oldOtherPurge = purgedRoot(bundle, PurgeType.TC_UNKNOWN, 181);

    PCBatchProcessFactory.init();
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_CLEANUPPURGEDROOTINFO, null);

    assertNull(ReadOnlyBundle.getSharedInstance().loadBean(old));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(recent));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(oldOtherPurge));
  }

  private static Key purgedRoot(EntityBundleImpl bundle, PurgeType type, int daysAgo) {
    PurgedRootInfo info = new PurgedRootInfo(bundle);
    info.setFieldValue("PurgeType", type);
    info.setFieldValue("PurgeDate", DateUtil.addDays(DateUtil.currentDate(), -daysAgo));
    bundle.commit();
    return info.getID();
  }
}
