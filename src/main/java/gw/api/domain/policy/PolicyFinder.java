package gw.api.domain.policy;

import entity.Account;
import entity.Policy;
import entity.PolicyPeriod;

import gw.api.database.IQueryBeanResult;

import java.util.Date;

/**
 * Lookup contract for policies and their periods. In PolicyFinderImpl, the policy-number methods
 * return null for a null or unmatched number instead of failing, while the methods taking a
 * policy, account or date reject null through ArgCheck. The most-recent-bound lookups work on the
 * latest bound branch of each period, so a passed period may resolve to a newer branch of the same
 * term.
 */
public interface PolicyFinder {

  /**
   * Returns the most recently bound policy period for a given policy.
   *
   * @param policy the policy to get the most recent policy period for
   * @return the most recently bound policy period
   */
  public PolicyPeriod findMostRecentBoundPeriodByPolicy(Policy policy);

  /**
   * Finds all policies belonging to the specified account in the local database.
   *
   * @param account the account
   * @return the query result of policies
   */
  public IQueryBeanResult<Policy> findLocalPoliciesByAccount(Account account);

  /**
   * Finds the policy with the specified policy number, ignoring temporary periods.
   *
   * @param policyNumber the policy number
   * @return the associated policy
   */
  public Policy findPolicyByPolicyNumber(String policyNumber);

  /**
   * Finds the most recent bound period of a policy by policy number.
   *
   * @param policyNumber the policy number
   * @return the most recent bound period of the policy
   */
  public PolicyPeriod findMostRecentBoundPeriodByPolicyNumber(String policyNumber);

  /**
   * Finds the most recent bound period of a policy by policy period.
   *
   * @param policyPeriod the policyperiod
   * @return the most recent bound period of the policy
   */
  public PolicyPeriod findMostRecentBoundPeriodByPolicyPeriod(PolicyPeriod policyPeriod);

  /**
   * Finds the policy period that was in effect for the specified policy number and specified date. By
   * policy period we mean a version of the policy which was in effect at the specified date.
   *
   * @param policyNumber Policy number
   * @param asOfDate Date at which the policy is in effect
   * @return The policy period in effect at the specified date
   */
  public PolicyPeriod findPolicyPeriodByPolicyNumberAndAsOfDate(String policyNumber, Date asOfDate);

  /**
   * Finds the policy period that was in effect for the specified policy and specified date. By
   * policy period we mean a version of the policy which was in effect at the specified date.
   *
   * @param policy Specified policy
   * @param asOfDate Date at which the policy is in effect
   * @return The policy period in effect at the specified date
   */
  public PolicyPeriod findPolicyPeriodByPolicyAndAsOfDate(Policy policy, Date asOfDate);

  /**
   * Finds the Policy object associated with the specified public ID.
   *
   * @param publicID PublicID
   * @return associated entity, if one exists
   */
  public Policy findPolicyByPublicId(String publicID);

  /**
   * Finds the PolicyPeriod object associated with the specified public ID.
   *
   * @param publicID PublicID
   * @return associated entity, if one exists
   */
  public PolicyPeriod findPolicyPeriodByPublicId(String publicID);

}
