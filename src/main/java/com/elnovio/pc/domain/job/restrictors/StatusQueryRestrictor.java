/*
 * Narrows a Job query to jobs that have a PolicyPeriod with the given status. applyJobRestrictions
 * first looks for a subselect already on the query from Job ID into PolicyPeriod. If one exists,
 * the status test is added to that subselect's restriction, so no second PolicyPeriod subselect is
 * created. Otherwise a new subselect keeps jobs whose ID is among the Job links of periods with
 * that status.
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

import typekey.PolicyPeriodStatus;

public class StatusQueryRestrictor extends JobQueryRestrictor
{
  private final PolicyPeriodStatus _status;

  public StatusQueryRestrictor(PolicyPeriodStatus status)
  {
    _status = status;
  }

  protected IQuery applyJobRestrictions(IQueryBuilder iQuery)
  {
    IEntityPropertyInfo statusProp = PolicyPeriod.STATUS_PROP.get();
    TableObjectImpl tableObject = SubselectFinder.findSubselect((IQuery)iQuery, Job.ID_PROP.get(), true, Sets.<IEntityType>newHashSet(PolicyPeriod.TYPE.get()));
    if( tableObject != null)
    {
      Restriction restriction = tableObject.getRestriction();
      restriction.compare(statusProp, Relop.EQ_RELOP, _status, true);
    }
    else
    {
      iQuery.subselect(Job.ID_PROP.get(), InOperation.CompareIn, PolicyPeriod.JOB_PROP.get()).compare(statusProp, gw.api.database.Relop.Equals, _status);
    }

    return (IQuery)iQuery;
  }
}
