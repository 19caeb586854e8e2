/*
 * Narrows a Job query to jobs whose Policy belongs to a given account, by joining Job to Policy
 * through the policy link and comparing the policy's account.
 */
package com.elnovio.pc.domain.job.restrictors;

import entity.Account;
import entity.Job;
import entity.Policy;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.entity.ILinkPropertyInfo;

class BelongsToAccountQueryRestrictor extends JobQueryRestrictor {

  private final Account _account;

  public BelongsToAccountQueryRestrictor( Account account ) {
    _account = account;
  }

  @Override
  protected IQuery applyJobRestrictions( IQueryBuilder iQuery ) {
    iQuery.join( (ILinkPropertyInfo) Job.POLICY_PROP.get() )
      .compare( Policy.ACCOUNT_PROP.get(), Relop.Equals, _account );
    return (IQuery) iQuery;
  }
}
