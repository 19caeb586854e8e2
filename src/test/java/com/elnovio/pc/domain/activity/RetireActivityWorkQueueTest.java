/*
 * Checks that the activity-retire work queue picks as targets only activities canceled longer ago
 * than the retention window, and that processing a picked target deletes it. Targets come from
 * findTargets, each is processed as a StandardWorkItem naming it, and the outcome is read back
 * through the shared read-only bundle.
 */
package com.elnovio.pc.domain.activity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Activity;
import entity.StandardWorkItem;

import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import typekey.ActivityStatus;
import typekey.BatchProcessType;

class RetireActivityWorkQueueTest {

  @Test
  void deletesOnlyActivitiesCanceledLongerThanTheRetentionWindow() throws Exception {
    // CanceledActivityRetentionWindow defaults to 30 days.
    EntityBundleImpl bundle = new EntityBundleImpl();
    // 31 days closed is past the 30-day window and 29 is inside it, while the completed activity
    // is past the window but not canceled.
    Key longCanceled = activity(bundle, ActivityStatus.TC_CANCELED, 31);
    Key recentlyCanceled = activity(bundle, ActivityStatus.TC_CANCELED, 29);
    Key longCompleted = activity(bundle, ActivityStatus.TC_COMPLETE, 31);
    bundle.commit();

    PCBatchProcessFactory.init();
    RetireActivityWorkQueue queue = (RetireActivityWorkQueue) PLDependencies.getBatchProcessFactory().createWorkQueue(BatchProcessType.TC_ACTIVITYRETIRE);
    List<Key> targets = new ArrayList<>();
    for (Iterator<Activity> it = queue.findTargets(); it.hasNext(); ) {
      targets.add(it.next().getID());
    }
    // Only the three activities made here are compared, since other stored activities may also
    // qualify.
    assertEquals(List.of(longCanceled), targets.stream().filter(k -> k.equals(longCanceled) || k.equals(recentlyCanceled) || k.equals(longCompleted)).toList());
    for (Key target : targets) {
      StandardWorkItem workItem = new StandardWorkItem();
      workItem.setFieldValue("Target", target);
      queue.processWorkItem(workItem);
    }

    // A null load means the activity was deleted.
    assertNull(ReadOnlyBundle.getSharedInstance().loadBean(longCanceled));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(recentlyCanceled));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(longCompleted));
  }

  private static Key activity(EntityBundleImpl bundle, ActivityStatus status, int daysClosed) {
    Activity activity = new Activity(bundle);
    activity.setFieldValue("Status", status);
    // The close date is now minus daysClosed days, so 31 gives 31 × 86,400,000 ms before now.
    activity.setFieldValue("CloseDate", new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysClosed)));
    // Commits before reading the ID, so each activity is stored under the key that is returned.
    bundle.commit();
    return activity.getID();
  }
}
