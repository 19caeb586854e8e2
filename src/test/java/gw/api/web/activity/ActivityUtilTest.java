/*
 * Completes one open activity and skips another through the activity utility, then reloads both
 * from the shared read-only bundle to check that the new statuses were stored and not only set in
 * memory.
 */
package gw.api.web.activity;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;

import entity.Activity;

import gw.pl.persistence.core.Bundle;

import org.junit.jupiter.api.Test;

import typekey.ActivityStatus;

class ActivityUtilTest {

  @Test
  void completedAndSkippedActivitiesAreClosedAsSuch() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Activity done = new Activity(bundle);
    done.setFieldValue("Status", ActivityStatus.TC_OPEN);
    Activity skipped = new Activity(bundle);
    skipped.setFieldValue("Status", ActivityStatus.TC_OPEN);
    // Both activities start open and committed, so any later change of status comes from the
    // utility calls.
    bundle.commit();

    ActivityUtil.completeActivity(done, null);
    ActivityUtil.skipActivities(new Activity[] {skipped});

    // Reading through the shared read-only bundle, rather than the beans held above, shows that
    // the statuses reached storage.
    Bundle stored = ReadOnlyBundle.getSharedInstance();
    assertEquals(ActivityStatus.TC_COMPLETE, stored.<Activity>loadBean(done.getID()).getFieldValue(Activity.STATUS_PROP.get()));
    assertEquals(ActivityStatus.TC_SKIPPED, stored.<Activity>loadBean(skipped.getID()).getFieldValue(Activity.STATUS_PROP.get()));
  }
}
