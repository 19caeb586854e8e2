// Stand-in for the host platform's ActivityFinderBaseImpl: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

import com.elnovio.pc.domain.activity.impl.ActivityFinderImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Activity;
import entity.Group;
import entity.User;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.pl.persistence.core.Key;

import java.util.Date;

import typekey.ActivityStatus;

/**
 * Answers the activity lookups of the platform from the activities in the store.
 */
public class ActivityFinderBaseImpl {
  /**
   * Registers the finder as the server's activity finder.
   */
  public static void init(ActivityFinderImpl activityFinderImpl) {
    PLDependencies.setActivityFinder(activityFinderImpl);
  }

  /**
   * The activities assigned to any of the given users.
   */
  public IQueryBeanResult<Activity> getAssignedToUsers(Key[] users) {
    Query<Activity> query = Queries.createQuery(Activity.TYPE.get());
    query.compareIn(Activity.ASSIGNEDUSER_PROP.get(), users);
    return query.select();
  }

  public IQueryBeanResult<Activity> getActivitiesAssignedToUser(User user, Group group) {
    Query<Activity> query = Queries.createQuery(Activity.TYPE.get());
    query.compare(Activity.ASSIGNEDUSER_PROP.get(), Relop.Equals, user.getID());
    query.compare(Activity.ASSIGNEDGROUP_PROP.get(), Relop.Equals, group.getID());
    return query.select();
  }

  public IQueryBeanResult<Activity> getClosedActivitiesForUserSinceDate(User user, ActivityStatus status, Date since) {
    Query<Activity> query = Queries.createQuery(Activity.TYPE.get());
    query.compare(Activity.ASSIGNEDUSER_PROP.get(), Relop.Equals, user.getID());
    query.compare(Activity.STATUS_PROP.get(), Relop.Equals, status);
    query.compare(Activity.CLOSEDATE_PROP.get(), Relop.GreaterThanOrEquals, since);
    return query.select();
  }

  public IQueryBeanResult<Activity> getAssignedToCurrentUser() {
    return getAssignedToUsers(new Key[]{PLDependencies.getCommonDependencies().getCurrentUser().getID()});
  }
}
