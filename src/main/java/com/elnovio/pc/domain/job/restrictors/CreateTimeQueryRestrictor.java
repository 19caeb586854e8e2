/*
 * Restricts a Job query on its create time. Only for lower bounds (GreaterThan,
 * GreaterThanOrEquals) does it also repeat the comparison on existing JobUserRoleAssignment and
 * Activity subselects; upper bounds narrow the Job alone.
 */
package com.elnovio.pc.domain.job.restrictors;

import com.google.common.collect.Sets;
import com.elnovio.pc.system.database.SubselectFinder;
import com.elnovio.pl.system.database.impl.TableObjectImpl;

import entity.Activity;
import entity.Job;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;

import java.util.Date;

class CreateTimeQueryRestrictor extends DateQueryRestrictor {

  public CreateTimeQueryRestrictor( Relop relop, Date cutoff ) {
    super( Job.CREATETIME_PROP.getName(), relop, cutoff );
  }

  @Override
  protected IQuery applyJobRestrictions( IQueryBuilder iQuery ) {
    applyToJob( iQuery );
    // E.g. createdDuring chains GreaterThanOrEquals on the start with LessThan on the end, so only
    // the start reaches the child subselects.
    if( getRelop() == Relop.GreaterThan ||
        getRelop() == Relop.GreaterThanOrEquals ) {
      cascadeToURAs( iQuery );
      cascadeToActivities( iQuery );
    }
    return (IQuery) iQuery;
  }

  /**
   * Acts only when an Activity subselect on Job ID already exists and its primary type is
   * assignable to Activity; it never adds a subselect of its own.
   */
  protected void cascadeToActivities( IQueryBuilder iQuery ) {
    TableObjectImpl table =
        SubselectFinder.
            findSubselect( (IQuery) iQuery,
                           Job.ID_PROP.get(),
                           true,
                           Sets.<IEntityType>newHashSet( Activity.TYPE.get() ) );
    if( table != null ) {
      IEntityType tableType = table.getPrimaryObjectType();
      boolean assignable = TypeUtil.isNominallyOrStructurallyAssignable( Activity.TYPE.get(), tableType );
      if( assignable ) {
        table.getRestriction()
          .compare( Activity.CREATETIME_PROP.get(), toDBRelop( getRelop() ), getCutoff(), true );
      }
    }
  }
}
