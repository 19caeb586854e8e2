/*
 * Registers a finder with PCDependencies through init and uses it to query non-renewal explanation
 * patterns in effect at the current system-clock time. The finder is only reachable through
 * PCDependencies after init has run.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.NonRenewalExplanationPatternFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.NonRenewalExplanationPattern;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.effdate.EffDatedFinderUtil;

import java.util.Date;

public class NonRenewalExplanationPatternFinderImpl implements NonRenewalExplanationPatternFinder
{
  public static void init() {
    PCDependencies.setNonRenewalExplanationPatternFinder( new NonRenewalExplanationPatternFinderImpl());
  }

  @Override
  public IQueryBeanResult<NonRenewalExplanationPattern> findNonRenewalExplanationPatternsCurrentlyEffective() {
    // The time comes from the system clock dependency, so the effective-date filter follows
    // whatever clock is configured there.
    final Date currentTime = PLDependencies.getSystemClock().getDateTime();
    final Query<NonRenewalExplanationPattern> query = Queries.createQuery( NonRenewalExplanationPattern.TYPE.get() );
    EffDatedFinderUtil.addRestrictionsForEffectiveOnDate( query, currentTime );
    return query.select();
  }
}
