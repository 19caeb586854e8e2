/*
 * Narrows a Job query to jobs with a locked PolicyPeriod. It adds locked = true to a PolicyPeriod
 * subselect that SubselectFinder finds on the query, or else to a new subselect matching Job ID
 * against PolicyPeriod's job link.
 */
package com.elnovio.pc.domain.job.restrictors;

import com.google.common.collect.Sets;
import com.elnovio.commons.util.Relop;
import com.elnovio.pc.system.database.SubselectFinder;
import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.database.impl.TableObjectImpl;

import entity.Job;
import entity.PolicyPeriod;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

public class LockedQueryRestrictor extends JobQueryRestrictor {
  
  @Override
  protected IQuery applyJobRestrictions( IQueryBuilder iQuery ) {
    final IEntityPropertyInfo lockedProp =
        PolicyPeriod.LOCKED_DYNPROP.get( PolicyPeriod.TYPE.get() );
    TableObjectImpl table =
        SubselectFinder.
            findSubselect( (IQuery) iQuery,
                           Job.ID_PROP.get(),
                           true,
                           Sets.<IEntityType>newHashSet( PolicyPeriod.TYPE.get() ) );
    // Reusing the existing subselect makes the lock check apply to the same period rows that
    // earlier conditions select, rather than to any period of the job.
    if( table != null ) {
      // reuse the existing PolicyPeriod subselect
      Restriction restriction = table.getRestriction();
      restriction.compare( lockedProp, Relop.EQ_RELOP, Boolean.TRUE, true );
    } else {
      iQuery.subselect( Job.ID_PROP.get(), InOperation.CompareIn, PolicyPeriod.JOB_PROP.get() )
        .compare( lockedProp, gw.api.database.Relop.Equals, true );
    }
    return (IQuery) iQuery;
  }
}
