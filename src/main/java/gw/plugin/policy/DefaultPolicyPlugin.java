package gw.plugin.policy;

import entity.Account;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import entity.Renewal;

import gw.api.locale.DisplayKey;

import java.util.Date;

/**
 * The policy plugin used when no other is configured. It answers from the policy's bound periods:
 * a change, a cancellation or an audit needs a bound period in force on its date, and a change or
 * cancellation one that is not canceled; a reinstatement or a rewrite (to the same or to another
 * account) starts from a canceled period; a renewal from the most recent bound term, uncanceled,
 * with no other renewal open; an issuance from a bound period of a policy not yet issued.
 */
public class DefaultPolicyPlugin implements IPolicyPlugin {

  @Override
  public String canStartCancellation(Policy policy, Date cancellationDate) {
    return inForceAndNotCanceled(policy, cancellationDate);
  }

  @Override
  public String canStartReinstatement(PolicyPeriod policyPeriod) {
    return canceled(policyPeriod);
  }

  @Override
  public String canStartRewrite(Policy policy, Date rewriteDate, Date rewriteEndDate) {
    return canceled(Policy.finder.findPolicyPeriodByPolicyAndAsOfDate(policy, rewriteDate));
  }

  @Override
  public String canStartRewriteNewAccount(PolicyPeriod policyPeriod, Date rewriteDate, Date rewriteEndDate, Account newAccount) {
    if (newAccount == policyPeriod.getPolicy().getAccount()) {
      return DisplayKey.get("Java.PolicyPlugin.SameAccount");
    }
    return canceled(policyPeriod);
  }

  @Override
  public String canStartRenewal(Policy policy) {
    PolicyPeriod period = policy.getMostRecentBoundPeriodOnMostRecentTerm();
    if (period == null) {
      return DisplayKey.get("Java.PolicyPlugin.NoBoundPeriod");
    }
    if (period.getCancellationDate() != null) {
      return DisplayKey.get("Java.PolicyPlugin.Canceled");
    }
    for (Job job : policy.getJobs()) {
      if (job instanceof Renewal && !job.isComplete()) {
        return DisplayKey.get("Java.PolicyPlugin.RenewalOpen");
      }
    }
    return null;
  }

  @Override
  public String canStartPolicyChange(Policy policy, Date changeDate) {
    return inForceAndNotCanceled(policy, changeDate);
  }

  @Override
  public String canStartAudit(Policy policy, Date auditDate) {
    return Policy.finder.findPolicyPeriodByPolicyAndAsOfDate(policy, auditDate) == null
        ? DisplayKey.get("Java.PolicyPlugin.NoPeriodInForce") : null;
  }

  @Override
  public String canStartIssuance(Policy policy) {
    if (Policy.finder.findMostRecentBoundPeriodByPolicy(policy) == null) {
      return DisplayKey.get("Java.PolicyPlugin.NoBoundPeriod");
    }
    return policy.getIssueDate() != null ? DisplayKey.get("Java.PolicyPlugin.Issued") : null;
  }

  private static String inForceAndNotCanceled(Policy policy, Date date) {
    PolicyPeriod period = Policy.finder.findPolicyPeriodByPolicyAndAsOfDate(policy, date);
    if (period == null) {
      return DisplayKey.get("Java.PolicyPlugin.NoPeriodInForce");
    }
    return period.getCancellationDate() != null ? DisplayKey.get("Java.PolicyPlugin.Canceled") : null;
  }

  private static String canceled(PolicyPeriod period) {
    if (period == null) {
      return DisplayKey.get("Java.PolicyPlugin.NoPeriodInForce");
    }
    return period.getCancellationDate() == null ? DisplayKey.get("Java.PolicyPlugin.NotCanceled") : null;
  }
}
