/*
 * Narrows a Job query to jobs tied to one user, built as the union of two copies of the query. The
 * incoming query keeps jobs where the user holds a JobUserRoleAssignment. A deep clone keeps jobs
 * with an activity assigned to the user that is not canceled and was updated within the configured
 * threshold. Both copies get the same Oracle index hint on Job columns, and only the activity copy
 * gets an extra hint on its Activity subselect.
 */
package com.elnovio.pc.domain.job.restrictors;

import com.elnovio.pl.system.database.Query;

import entity.Activity;
import entity.Assignable;
import entity.Job;
import entity.JobUserRoleAssignment;
import entity.User;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.QueryHint;
import gw.api.database.QueryHints;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;

import java.util.Date;

import typekey.ActivityStatus;

class UserQueryRestrictor extends JobQueryRestrictor
{
  private final User _user;

  public UserQueryRestrictor(User user)
  {
    _user = user;
  }

  protected IQuery applyJobRestrictions(IQueryBuilder lhs)
  {
    // The clone is taken before any subselect is added, so the copy carries only the existing
    // restrictions and not the assignment subselect added to lhs below.
    IQueryBuilder rhs = (IQueryBuilder)gw.api.database.Query.fromRawQuery((Query)((IQuery)lhs).getRawQuery().deepClone());

    IEntityPropertyInfo[] hintColumns = {
      Job.ID_PROP.get(),
      Job.RETIRED_DYNPROP.get(Job.TYPE.get()),
      Job.CLOSEDATE_PROP.get(),
      Job.SUBTYPE_PROP.get(),
      Job.CREATETIME_PROP.get()};

    // Doing this as a union of two queries so we can conditionalize the hint for activities.
    // We cannot say an index hint for when the activities table is not in the query.
    QueryHint hint = QueryHints.createOracleIndexHint(hintColumns);
    ((gw.api.database.Query)lhs).addHint(hint);
    ((gw.api.database.Query)rhs).addHint(hint);

    // Jobs this user is explicitly assigned to
    subselectVia(lhs, (ILinkPropertyInfo)JobUserRoleAssignment.JOB_PROP.get());

    // Jobs that have a non-canceled activity assigned to this user
    subselectViaActivity(rhs);

    return ((IQuery)lhs).union((IQuery)rhs);
  }

  private IQueryBuilder subselectVia(IQueryBuilder query, ILinkPropertyInfo jobLink)
  {
    return subselectVia(query, jobLink, false);
  }

  /**
   * One method serves both link types because the assigned-user property is resolved on the link's
   * owning type. It returns the subselect table so callers can chain further comparisons on it.
   */
  private IQueryBuilder subselectVia(IQueryBuilder query, ILinkPropertyInfo jobLink, boolean addHint)
  {
    Table assignableTable = query.subselect(Job.ID_PROP.get(), InOperation.CompareIn, jobLink);
    if (addHint)
    {
      IEntityPropertyInfo[] hintColumns = {Activity.ASSIGNEDUSER_DYNPROP.get(Activity.TYPE.get()),
        Activity.RETIRED_DYNPROP.get(Activity.TYPE.get()),
        Activity.STATUS_PROP.get(),
        Activity.UPDATETIME_PROP.get(),
        Activity.CREATETIME_PROP.get(),
        Activity.JOB_PROP.get()};
      QueryHint hint = QueryHints.createOracleIndexHint(hintColumns);
      assignableTable.addHint(hint);
    }

    assignableTable.compare(Assignable.ASSIGNEDUSER_DYNPROP.get(jobLink.getOwnersType()), Relop.Equals, _user);
    return assignableTable;
  }

  private void subselectViaActivity(IQueryBuilder rhs)
  {
    // The cutoff is today minus the threshold days. With a threshold of 30, an activity last
    // updated 40 days ago is excluded, while one updated 10 days ago is kept.
    Date activityCutoff = DateUtil.addDays(DateUtil.currentDate(), -(Integer) PCConfigParameters.SearchActivityThresholdDays.getValue());
    subselectVia(rhs, (ILinkPropertyInfo)Activity.JOB_PROP.get(), true).
      compare(Activity.STATUS_PROP.get(), Relop.NotEquals, ActivityStatus.TC_CANCELED).
      compare(Activity.UPDATETIME_PROP.get(), Relop.GreaterThanOrEquals, activityCutoff);
  }
}
