/*
 * Tests the rate book export result purge. A batch run of PURGERATEBOOKEXPORTRESULT deletes a
 * result last updated beyond the purge age and keeps one updated within it.
 */
package gw.rating.rtm;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.dependency.PLDependencies;
import entity.RateBookExportResult;
import gw.pl.persistence.core.Key;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;

class RateBookExportResultPurgeWorkQueueTest {

  @Test
  void purgesTheExportResultsOlderThanTheConfiguredAge() throws Exception {
    // RateBookExportResultAgeForPurging defaults to 60 days.
    EntityBundleImpl bundle = new EntityBundleImpl();
    RateBookExportResult old = new RateBookExportResult(bundle);
    // 61 and 59 days fall on either side of the 60-day default.
    old.setFieldValue("UpdateTime", daysAgo(61));
    RateBookExportResult recent = new RateBookExportResult(bundle);
    recent.setFieldValue("UpdateTime", daysAgo(59));
    bundle.commit();
    // The IDs are taken after the commit so both beans can be looked up again after the purge.
    Key oldKey = old.getID();
    Key recentKey = recent.getID();

    PCBatchProcessFactory.init();
    // The batch process factory is set up before the purge is started.
    PLDependencies.getBatchProcessManager().startBatchProcess(BatchProcessType.TC_PURGERATEBOOKEXPORTRESULT, null);

    // The old result can no longer be loaded; the recent one still can.
    assertNull(ReadOnlyBundle.getSharedInstance().loadBean(oldKey));
    assertNotNull(ReadOnlyBundle.getSharedInstance().loadBean(recentKey));
  }

  private static Date daysAgo(int days) {
    // Returns the date the given number of whole days before now.
    return new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days));
  }
}
