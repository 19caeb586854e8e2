/*
 * Narrows a Job query to jobs that have no PolicyPeriod carrying a model number. It reuses an
 * existing PolicyPeriod subselect on Job ID when one is found.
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

class UnboundQueryRestrictor extends JobQueryRestrictor
{
  protected IQuery applyJobRestrictions(IQueryBuilder iQuery)
  {
    IEntityPropertyInfo modelNumberProp = PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get());
    // Create a subselect restriction based on if the PolicyPeriod has a ModelNumber or not
    TableObjectImpl tableObject = SubselectFinder.findSubselect((IQuery)iQuery, Job.ID_PROP.get(), false, Sets.<IEntityType>newHashSet(PolicyPeriod.TYPE.get()));
    if (tableObject != null)
    {
      Restriction subselectRestriction = tableObject.getRestriction();
      subselectRestriction.compare(modelNumberProp, Relop.NE_RELOP, null, true);
    }
    else
    {
      // This is a NOT IN over periods with a non-null model number. A job whose periods have model
      // numbers null and 1 is dropped, because one of its periods is numbered. A job whose periods
      // all lack a model number stays.
      iQuery.subselect(Job.ID_PROP.get(), InOperation.CompareNotIn, PolicyPeriod.JOB_PROP.get()).compare(modelNumberProp, gw.api.database.Relop.NotEquals, null);
    }
    return (IQuery)iQuery;
  }
}
