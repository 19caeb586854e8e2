/*
 * Declares one query returning the non-renewal explanation patterns that are currently effective.
 */
package com.elnovio.pc.domain.job;

import entity.NonRenewalExplanationPattern;

import gw.api.database.IQueryBeanResult;

public interface NonRenewalExplanationPatternFinder
{
  public IQueryBeanResult<NonRenewalExplanationPattern> findNonRenewalExplanationPatternsCurrentlyEffective();
}
