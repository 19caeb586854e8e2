/*
 * Narrows a Job query to jobs assigned to any of the given groups through either a
 * JobUserRoleAssignment or an Activity. It runs two copies of the query, each with one subselect,
 * and returns their union.
 */
package com.elnovio.pc.domain.job.restrictors;

import com.elnovio.pl.system.database.Query;

import entity.Activity;
import entity.Assignable;
import entity.Job;
import entity.JobUserRoleAssignment;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Table;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;

import java.util.Arrays;

class GroupsQueryRestrictor extends JobQueryRestrictor {

  private final Key[] _groups;

  public GroupsQueryRestrictor( Key[] groups ) {
    _groups = groups;
  }

  @Override
  protected IQuery applyJobRestrictions( IQueryBuilder lhs ) {
    // The clone is taken before either subselect is added, so rhs keeps every restriction applied
    // so far but not the assignment subselect.
    IQueryBuilder rhs = (IQueryBuilder) gw.api.database.Query.fromRawQuery( (Query) ((IQuery) lhs).getRawQuery().deepClone() );
    subselectVia( lhs, (ILinkPropertyInfo) JobUserRoleAssignment.JOB_PROP.get() );
    subselectVia( rhs, (ILinkPropertyInfo) Activity.JOB_PROP.get() );
    return ((IQuery) lhs).union( (IQuery) rhs );
  }

  private void subselectVia( IQueryBuilder query, ILinkPropertyInfo jobLink ) {
    Table assignableTable = query.subselect( Job.ID_PROP.get(), InOperation.CompareIn, jobLink );
    assignableTable.compareIn( Assignable.ASSIGNEDGROUP_DYNPROP.get( jobLink.getOwnersType() ), Arrays.asList( _groups ) );
  }
}
