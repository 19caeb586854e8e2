/*
 * Narrows a Job query to jobs whose subtype is in the set given at construction. The set is stored
 * by reference, not copied.
 */
package com.elnovio.pc.domain.job.restrictors;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;

import java.util.Set;

import typekey.Job;

class TypeQueryRestrictor extends JobQueryRestrictor
{
  public Set<typekey.Job> _jobTypes;

  protected TypeQueryRestrictor(Set<typekey.Job> jobTypes)
  {
    _jobTypes = jobTypes;
  }

  protected IQuery applyJobRestrictions(IQueryBuilder iQuery)
  {
    iQuery.compareIn(entity.Job.SUBTYPE_PROP.get(), _jobTypes);
    return (IQuery)iQuery;
  }
}
