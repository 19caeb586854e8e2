/*
 * Narrows a Job query to jobs that have a PolicyPeriod with a model number and that also have a
 * close date. The model-number check goes on a PolicyPeriod subselect that SubselectFinder finds
 * on the query, or on a new one.
 */
package com.elnovio.pc.domain.job.restrictors;

import com.google.common.collect.Sets;
import com.elnovio.commons.util.Relop;
import com.elnovio.pc.system.database.SubselectFinder;
import com.elnovio.pl.system.database.impl.TableObjectImpl;

import entity.Job;
import entity.PolicyPeriod;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

class BoundQueryRestrictor extends JobQueryRestrictor {

  @Override
  protected IQuery applyJobRestrictions( IQueryBuilder iQuery ) {
    TableObjectImpl table =
        SubselectFinder.
            findSubselect( (IQuery) iQuery,
                           Job.ID_PROP.get(),
                           false,
                           Sets.<IEntityType>newHashSet( PolicyPeriod.TYPE.get() ) );
    IEntityPropertyInfo modelNumberProp = PolicyPeriod.MODELNUMBER_DYNPROP.get( PolicyPeriod.TYPE.get() );
    // Adding to the existing subselect makes the model-number check hold for the same period rows
    // that earlier conditions picked.
    if( table != null ) {
      // reuse the existing PolicyPeriod subselect
      table.getRestriction().compare( modelNumberProp, Relop.NE_RELOP, null, true );
    } else {
      iQuery.subselect( Job.ID_PROP.get(), InOperation.CompareIn, PolicyPeriod.JOB_PROP.get() )
        .compare( modelNumberProp, gw.api.database.Relop.NotEquals, null );
    }
    // A job with a model-numbered period but no close date is still excluded by this chained
    // check.
    return new CloseDateQueryRestrictor( gw.api.database.Relop.NotEquals, UNSET_DATE )
      .restrictOn( (IQuery) iQuery );
  }
}
