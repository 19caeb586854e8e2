/*
 * Narrows a Job query by PolicyPeriod status, counting Expired as not closed. The status list is
 * every PolicyPeriodStatus type key minus the closed set, and it goes either on an existing
 * PolicyPeriod subselect or on a new one.
 */
package com.elnovio.pc.domain.job.restrictors;

import com.google.common.collect.Sets;
import com.elnovio.pc.system.database.SubselectFinder;
import com.elnovio.pl.system.database.impl.TableObjectImpl;

import entity.Job;
import entity.PolicyPeriod;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.Set;

import typekey.PolicyPeriodStatus;

class CompleteStatusQueryRestrictor extends JobQueryRestrictor {

  public CompleteStatusQueryRestrictor() {
  }

  @Override
  protected IQuery applyJobRestrictions( IQueryBuilder iQuery ) {

    IEntityPropertyInfo statusProp = PolicyPeriod.STATUS_PROP.get();

    Set<PolicyPeriodStatus> closed = PolicyPeriod.statuses.getClosedPeriodStatusSet();
    // Taking Expired out of the closed set puts it into unclosedStatuses below; e.g. with closed
    // statuses {A, Expired}, unclosedStatuses is every key except A.
    closed.remove( PolicyPeriodStatus.TC_EXPIRED );
    TableObjectImpl table =
        SubselectFinder.
            findSubselect( (IQuery) iQuery,
                           Job.ID_PROP.get(),
                           false,
                           Sets.<IEntityType>newHashSet( PolicyPeriod.TYPE.get() ) );
    Set<PolicyPeriodStatus> unclosedStatuses = Sets.newHashSet( PolicyPeriodStatus.TYPE.get().getTypeKeys( true ) );
    unclosedStatuses.removeAll( closed );

    // With an existing subselect, its periods must have one of the unclosed statuses. Otherwise a
    // new NOT IN subselect keeps only jobs with no period in an unclosed status.
    if( table != null ) {
      // reuse the existing PolicyPeriod subselect
      table.getRestriction()
        .compareValueListWithInClause( statusProp, unclosedStatuses.toArray() );
    } else {
      iQuery.subselect( Job.ID_PROP.get(), InOperation.CompareNotIn, PolicyPeriod.JOB_PROP.get() )
        .compareIn( statusProp, unclosedStatuses );
    }
    return (IQuery) iQuery;
  }
}
