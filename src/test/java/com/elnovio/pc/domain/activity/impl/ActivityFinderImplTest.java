/*
 * Checks that withRecentlyCompleted limits an activity query to activities completed since the
 * statistics cutoff. Both activities are stored as open; completing one of them after the finder
 * is initialised makes it, and not the other, match.
 */
package com.elnovio.pc.domain.activity.impl;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Activity;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.domain.statistics.StatsWindowUtil;
import gw.api.util.DateUtil;
import gw.api.web.activity.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.ActivityStatus;

class ActivityFinderImplTest {

  @Test
  void anActivityCompletedTodayIsAmongTheRecentlyCompletedAndAnOpenOneIsNot() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Activity done = new Activity(bundle);
    done.setFieldValue("Status", ActivityStatus.TC_OPEN);
    Activity open = new Activity(bundle);
    open.setFieldValue("Status", ActivityStatus.TC_OPEN);
    bundle.commit();
    ActivityFinderImpl.init();

    // Completes the activity only after the commit and the finder's init, so it was stored as open
    // first.
    ActivityUtil.completeActivity(done, null);

    Query<Activity> query = Queries.createQuery(Activity.TYPE.get());
    // The cutoff is taken from today's date through StatsWindowUtil, so an activity completed just
    // now falls inside it.
    PCDependencies.getActivityFinder().withRecentlyCompleted(query, StatsWindowUtil.getCutoffDateForActivities(DateUtil.currentDate()));
    List<Object> recent = new ArrayList<>();
    for (Activity activity : query.select()) {
      recent.add(activity.getID());
    }
    // Only membership is checked, because other completed activities may also be present.
    assertTrue(recent.contains(done.getID()));
    assertFalse(recent.contains(open.getID()));
  }
}
