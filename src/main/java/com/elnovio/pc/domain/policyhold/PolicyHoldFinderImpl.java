/*
 * Builds an unfiltered query over PolicyHold and runs it. Call init so the shared dependency
 * registry hands out this finder.
 */
package com.elnovio.pc.domain.policyhold;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.query.Finder;

import entity.PolicyHold;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;

public class PolicyHoldFinderImpl extends Finder implements PolicyHoldFinder {

  /**
   * Register an instance of PolicyHoldFinderImpl as the PolicyHold finder
   */
  public static void init() {
    PCDependencies.setPolicyHoldFinder(new PolicyHoldFinderImpl());
  }

  @Override
  public IQueryBeanResult<PolicyHold> findPolicyHolds() {
    // No restrictions are added before select, so the result holds all PolicyHold records the
    // query layer returns.
    Query<PolicyHold> query = Queries.createQuery(PolicyHold.TYPE.get());
    return query.select();
  }

}
