package gw.plugin.policy;

import entity.Account;
import entity.Policy;
import entity.PolicyPeriod;

import java.util.Date;

/**
 * The policy plugin used when no other is configured: it raises no objection of its own to
 * starting any transaction, leaving the decision to the checks the jobs themselves make.
 */
public class DefaultPolicyPlugin implements IPolicyPlugin {

  @Override
  public String canStartCancellation(Policy policy, Date cancellationDate) {
    return null;
  }

  @Override
  public String canStartReinstatement(PolicyPeriod policyPeriod) {
    return null;
  }

  @Override
  public String canStartRewrite(Policy policy, Date rewriteDate, Date rewriteEndDate) {
    return null;
  }

  @Override
  public String canStartRewriteNewAccount(PolicyPeriod policyPeriod, Date rewriteDate, Date rewriteEndDate, Account newAccount) {
    return null;
  }

  @Override
  public String canStartRenewal(Policy policy) {
    return null;
  }

  @Override
  public String canStartPolicyChange(Policy policy, Date changeDate) {
    return null;
  }

  @Override
  public String canStartAudit(Policy policy, Date auditDate) {
    return null;
  }

  @Override
  public String canStartIssuance(Policy policy) {
    return null;
  }
}
