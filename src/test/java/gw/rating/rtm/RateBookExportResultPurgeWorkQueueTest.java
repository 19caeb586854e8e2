package gw.rating.rtm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import entity.RateBookExportResult;
import entity.StandardWorkItem;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class RateBookExportResultPurgeWorkQueueTest {

  @Test
  void purgesTheExportResultsOlderThanTheConfiguredAge() throws Exception {
    // RateBookExportResultAgeForPurging defaults to 60 days.
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateBookExportResult old = new RateBookExportResult(bundle);
    old.setFieldValue("UpdateTime", daysAgo(61));
    RateBookExportResult recent = new RateBookExportResult(bundle);
    recent.setFieldValue("UpdateTime", daysAgo(59));
    bundle.commit();
    Key oldKey = old.getID();
    Key recentKey = recent.getID();

    RateBookExportResultPurgeWorkQueue queue = new RateBookExportResultPurgeWorkQueue();
    List<Key> targets = new ArrayList<Key>();
    for (Iterator<RateBookExportResult> it = queue.findTargets(); it.hasNext(); ) {
      targets.add(it.next().getID());
    }
    assertEquals(1, targets.stream().filter(k -> k.equals(oldKey) || k.equals(recentKey)).count());
    for (Key target : targets) {
      StandardWorkItem workItem = new StandardWorkItem();
      workItem.setFieldValue("Target", target);
      queue.processWorkItem(workItem);
    }

    assertNull(ReadOnlyBundle.getSharedInstance().loadBean(oldKey));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(recentKey));
  }

  private static Date daysAgo(int days) {
    return new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days));
  }
}
