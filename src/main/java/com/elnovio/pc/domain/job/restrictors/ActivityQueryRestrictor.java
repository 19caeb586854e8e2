/*
 * Narrows a Job query to jobs with an open Activity assigned to a given user, optionally only
 * activities whose target date falls strictly before a due date. The condition is a subselect on
 * Job ID, so a job matches when any one of its activities qualifies.
 */
package com.elnovio.pc.domain.job.restrictors;

import entity.Activity;
import entity.Job;
import entity.User;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.Restriction;

import java.util.Date;

import typekey.ActivityStatus;

class ActivityQueryRestrictor extends JobQueryRestrictor {

  private final User _user;
  private final Date _activityDueDate;

  public ActivityQueryRestrictor( User user, Date dueDate ) {
    _user = user;
    _activityDueDate = dueDate;
  }

  public ActivityQueryRestrictor( User user ) {
    _user = user;
    // With no due date, applyJobRestrictions skips the target-date comparison and only the user
    // and open status count.
    _activityDueDate = UNSET_DATE;
  }

  @Override
  protected IQuery applyJobRestrictions( IQueryBuilder iQuery ) {
    Restriction query = iQuery.subselect( Job.ID_PROP.get(), InOperation.CompareIn, Activity.JOB_PROP.get() )
      .compare( Activity.ASSIGNEDUSER_DYNPROP.get( entity.Activity.TYPE.get() ), Relop.Equals, _user )
      .compare( Activity.STATUS_PROP.get(), Relop.Equals, typekey.ActivityStatus.TC_OPEN );

    if (_activityDueDate != UNSET_DATE) {
      query.compare( Activity.TARGETDATE_PROP.get(), Relop.LessThan, _activityDueDate );
    }
    return query;
  }
}
