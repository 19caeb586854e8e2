/*
 * Restricts a Job query on its close date, and repeats the same comparison on an existing
 * JobUserRoleAssignment subselect whatever the operator, unlike the create-time restrictor.
 */
package com.elnovio.pc.domain.job.restrictors;

import entity.Job;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;

import java.util.Date;

class CloseDateQueryRestrictor extends DateQueryRestrictor {

  public CloseDateQueryRestrictor( Relop relop, Date cutoff ) {
    super( Job.CLOSEDATE_PROP.getName(), relop, cutoff );
  }

  @Override
  protected IQuery applyJobRestrictions( IQueryBuilder iQuery ) {
    applyToJob( iQuery );
    cascadeToURAs( iQuery );
    return (IQuery) iQuery;
  }
}
