/*
 * Narrows a Job query to jobs assigned to a group and/or user, choosing the route from the user's
 * type. A type in the ByActivity filter matches through recent, non-canceled Activities, and one
 * in ByRole matches through JobUserRoleAssignments. A type in both filters gets the union of the
 * two. A null group or user drops that comparison from the subselect.
 */
package com.elnovio.pc.domain.job.restrictors;

import com.elnovio.pl.system.database.Query;

import entity.Activity;
import entity.Assignable;
import entity.Group;
import entity.Job;
import entity.JobUserRoleAssignment;
import entity.User;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;

import java.util.Date;

import typekey.ActivityStatus;
import typekey.UserType;

class JobUserRoleAssignmentAndActivityQueryRestrictor extends JobQueryRestrictor {

  private final Group _group;
  private final User _user;

  public JobUserRoleAssignmentAndActivityQueryRestrictor( Group group, User user ) {
    _group = group;
    _user = user;
  }

  @Override
  protected IQuery applyJobRestrictions( IQueryBuilder lhs ) {
    // _user must be non-null here since its type is read. A type in neither filter falls through,
    // and the query comes back with no assignment restriction at all.
    Boolean byActivity = UserType.TYPE.get().getTypeKeysByFilterName( "ByActivity" ).contains( _user.getUserType() );
    Boolean byRole     = UserType.TYPE.get().getTypeKeysByFilterName( "ByRole" ).contains( _user.getUserType() );

    if( byActivity && byRole ) {

      // The clone is taken before any subselect is added, so both branches of the union start from
      // the same earlier restrictions.
      IQueryBuilder rhs = (IQueryBuilder) gw.api.database.Query.fromRawQuery( (Query) ( (IQuery) lhs ).getRawQuery().deepClone() );
      subselectVia( lhs, JobUserRoleAssignment.TYPE.get(), (ILinkPropertyInfo) JobUserRoleAssignment.JOB_PROP.get() );
      subselectViaActivity( rhs );
      return ((IQuery)lhs).union( (IQuery)rhs );

    }
    else if ( byActivity ) {
      subselectViaActivity( lhs );
    }
    else if ( byRole ) {
      subselectVia( lhs, JobUserRoleAssignment.TYPE.get(), (ILinkPropertyInfo) JobUserRoleAssignment.JOB_PROP.get() );
    }
    return (IQuery) lhs;
  }
    
  private Table subselectVia( IQueryBuilder query, IEntityType assignableType, ILinkPropertyInfo jobLink ) {
    Table assignableTable = query.subselect( Job.ID_PROP.get(), InOperation.CompareIn, jobLink );
    if( _group != null ) {
      assignableTable.compare( Assignable.ASSIGNEDGROUP_DYNPROP.get( assignableType ), Relop.Equals, _group );
    }
    if( _user != null ) {
      assignableTable.compare( Assignable.ASSIGNEDUSER_DYNPROP.get( assignableType ), Relop.Equals, _user );
    }
    return assignableTable;
  }

  private void subselectViaActivity( IQueryBuilder rhs ) {
    // The cutoff is today minus SearchActivityThresholdDays; e.g. a value of 30 keeps only
    // activities updated within the last 30 days.
    Date activityCutoff = DateUtil.addDays( DateUtil.currentDate(),
    - ((Integer) PCConfigParameters.SearchActivityThresholdDays.getValue()).intValue());
    subselectVia( rhs, Activity.TYPE.get(), (ILinkPropertyInfo) Activity.JOB_PROP.get() )
      .compare( Activity.STATUS_PROP.get(), Relop.NotEquals, ActivityStatus.TC_CANCELED )
      .compare( Activity.UPDATETIME_PROP.get(), Relop.GreaterThanOrEquals, activityCutoff );
  }
}
