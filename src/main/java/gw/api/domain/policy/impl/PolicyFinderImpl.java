/*
 * Looks up policies and policy periods, through queries on `Policy` and `PolicyPeriod` or through
 * a policy's most recent bound periods. `init` creates the finder and registers it with
 * `PCDependencies`. Lookups by policy number first resolve the `Policy` and then delegate to the
 * policy-based methods. A lookup by date picks a bound period effective on that date and returns
 * its slice as of that date.
 */
package gw.api.domain.policy.impl;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.query.Finder;

import entity.Account;
import entity.EffDatedBranch;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.domain.policy.PolicyFinder;
import gw.pl.util.ArgCheck;

import java.util.Date;
import java.util.List;

import typekey.PolicyPeriodStatus;

public class PolicyFinderImpl extends Finder implements PolicyFinder {

  /**
   * @exclude
   */
  public static PolicyFinderImpl init() {
    PolicyFinderImpl finder = new PolicyFinderImpl();
    // Registration makes this instance the finder that `PCDependencies` hands out.
    PCDependencies.setPolicyFinder(finder);
    return finder;
  }

  public Policy findPolicyByPolicyNumber(String policyNumber) {
    if (policyNumber == null) {
      return null;
    }

    Query<Policy> query = Queries.createQuery(Policy.TYPE.get());
    // The subselect keeps policies whose ID appears as the Policy of some period matching the
    // conditions below. Many periods of one policy still yield that single policy.
    Table periodTable = query.subselect(Policy.ID_PROP.get(), InOperation.CompareIn, PolicyPeriod.POLICY_PROP.get());

    periodTable.compare(PolicyPeriod.POLICYNUMBER_PROP.get(), Relop.Equals, policyNumber);
    // Be sure not to return a temporary draft
    periodTable.compare(PolicyPeriod.STATUS_PROP.get(), Relop.NotEquals, PolicyPeriodStatus.TC_TEMPORARY);
    
    // Several periods sharing the number collapse to one `Policy` row through the IN subselect.
    return query.select().getAtMostOneRow();
  }

  public IQueryBeanResult<Policy> findLocalPoliciesByAccount(Account account) {
    ArgCheck.nonNull(account, "account");

    Query<Policy> query = Queries.createQuery(Policy.TYPE.get());
    query.compare(Policy.ACCOUNT_PROP.get(), Relop.Equals, account.getID());

    return query.select();
  }

  public PolicyPeriod findPolicyPeriodByPolicyAndAsOfDate(Policy policy, Date asOfDate) {
    ArgCheck.nonNull(policy, "policy");
    ArgCheck.nonNull(asOfDate, "asOfDate");

    PolicyPeriod boundPeriod = getPeriodAsOf(policy, asOfDate);

    if (boundPeriod == null) {
      return null;
    } else {
      // Returns the period's effective-dated view as of asOfDate, not the whole branch.
      return boundPeriod.getSlice(asOfDate);
    }
  }

  /**
   * Get the bound policy period beginning before asOfDate
   * Return null if asOfDate is prior to policy inception.
   *
   * @return a policy period
   */
  private PolicyPeriod getPeriodAsOf(Policy policy, Date asOfDate) {
    // Holds the best period that is effective at asOfDate but whose termination date is not after
    // it, such as a canceled one. It is returned only when no period has asOfDate strictly before
    // its termination.
    PolicyPeriod boundCanceledPeriod = null;
    long highestPeriodID = 0L;
    for (EffDatedBranch branch : InternalMethods.internal(policy).getAllMostRecentBoundPeriods()) {
      PolicyPeriod period = (PolicyPeriod) branch;
      if (branch.isEffective(asOfDate)) {
        if (asOfDate.before(com.elnovio.pl.system.internal.InternalMethods.asEffDatedBranchInternal(branch).getTerminationDate())) {
          return period;
        } else {
          long branchPeriodID = branch.getPeriodId().getValue();
          // When several terminated candidates qualify, the highest period ID wins. With IDs 3 and
          // 5, period 5 is returned.
          if (branchPeriodID > highestPeriodID) {
            boundCanceledPeriod = period;
            highestPeriodID = branchPeriodID;
          }
        }
      }
    }
    return boundCanceledPeriod;
  }

  public PolicyPeriod findMostRecentBoundPeriodByPolicy(Policy policy) {
    return (PolicyPeriod) InternalMethods.internal(policy).getLatestPeriodInternal();
  }

  public PolicyPeriod findMostRecentBoundPeriodByPolicyNumber(String policyNumber) {
    Policy policy = findPolicyByPolicyNumber(policyNumber);
    // A null or unknown policy number yields null without touching the policy's periods.
    return policy == null ? null : findMostRecentBoundPeriodByPolicy(policy);
  }

  public PolicyPeriod findMostRecentBoundPeriodByPolicyPeriod(PolicyPeriod period) {
    Policy policy = period.getPolicy();

    List<EffDatedBranch> allBranchesInPeriod = InternalMethods.internal(policy).getAllMostRecentBoundPeriods();
    PolicyPeriod myMostRecent = null;
    for(EffDatedBranch mostRecent : allBranchesInPeriod) {
      // Periods are matched by PeriodId, so this returns the latest bound branch of the same term.
      // If no branch matches, it stays null.
      if (mostRecent.getPeriodId().equals(period.getPeriodId())){
        myMostRecent = (PolicyPeriod) mostRecent;
        break;
      }
    }
    return myMostRecent;
  }

  public PolicyPeriod findPolicyPeriodByPolicyNumberAndAsOfDate(String policyNumber, Date asOfDate) {
    Policy policy = findPolicyByPolicyNumber(policyNumber);
    if (policy == null) {
      return null;
    }

    // A null asOfDate reaches the ArgCheck in the policy-based overload.
    return findPolicyPeriodByPolicyAndAsOfDate(policy, asOfDate);
  }

  public Policy findPolicyByPublicId(String publicID) {
    return (Policy) PLDependencies.getCoreFinder().baseFindByPublicId(Policy.TYPE.get(), publicID);
  }

  public PolicyPeriod findPolicyPeriodByPublicId(String publicID) {
    return (PolicyPeriod) PLDependencies.getCoreFinder().baseFindByPublicId(PolicyPeriod.TYPE.get(), publicID);
  }

}
