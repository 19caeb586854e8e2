// Stand-in for the host platform's ActivityFinderBase: only the members this code base calls.
package com.elnovio.pl.domain.activity;

import entity.Activity;
import entity.Group;
import entity.User;
import gw.api.database.IQueryBeanResult;
import java.util.Date;
import typekey.ActivityStatus;

public interface ActivityFinderBase {
  default IQueryBeanResult<Activity> getActivitiesAssignedToUser(User user, Group group) {
    return null;
  }

  default IQueryBeanResult<Activity> getClosedActivitiesForUserSinceDate(User user, ActivityStatus activityStatus, Date date) {
    return null;
  }
}
