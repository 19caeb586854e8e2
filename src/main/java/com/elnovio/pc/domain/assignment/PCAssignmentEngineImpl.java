/*
 * Assignment engine specialization. init registers a new instance with the platform dependencies,
 * and the engine builds a PCAssignmentResolver for each owner and group key pair.
 * cascadeAssignment is forwarded to the current resolver. The engine also registers the account
 * and job assignment types on top of the inherited ones.
 */
package com.elnovio.pc.domain.assignment;

import com.elnovio.pc.domain.account.impl.AccountInternalMethods;
import com.elnovio.pc.domain.job.impl.JobInternalMethods;
import com.elnovio.pl.domain.assignment.AssignmentEngineImpl;
import com.elnovio.pl.domain.assignment.AssignmentResolver;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.Activity;
import entity.Assignable;

import gw.api.assignment.AssignmentType;
import gw.api.database.IQueryBeanResult;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

public class PCAssignmentEngineImpl extends AssignmentEngineImpl {

  protected PCAssignmentEngineImpl() {
    // do nothing
  }

  /**
   * Synchronized, so concurrent init calls register their instances one at a time.
   */
  public static synchronized void init() {
    PLDependencies.setAssignmentEngine(new PCAssignmentEngineImpl());
  }

  protected AssignmentResolver createAssignmentResolver(Key assignmentOwnerKey, Key groupKey) {
    return new PCAssignmentResolver(this, assignmentOwnerKey, groupKey);
  }

  /**
   * Returns null, so no assignable is supplied for an activity by this engine.
   */
  protected Assignable getAssociatedEntity(Activity activity) {
    return null;
  }

  /**
   * The cast succeeds only while the current resolver is a PCAssignmentResolver.
   */
  public void cascadeAssignment(Bundle bundle, Assignable localAssignable, IQueryBeanResult<Activity> queryBeanResult) {
    ((PCAssignmentResolver) getAssignmentResolver()).cascadeAssignment(bundle, localAssignable, queryBeanResult);
  }

  @Override
  protected void initializeAssignmentTypes() {
    // The inherited assignment types are registered first, followed by the account type and then
    // the job type.
    super.initializeAssignmentTypes();
    AssignmentType.addAssignmentType(AccountInternalMethods.ASSIGNMENT_TYPE);
    AssignmentType.addAssignmentType(JobInternalMethods.ASSIGNMENT_TYPE);
  }

}
