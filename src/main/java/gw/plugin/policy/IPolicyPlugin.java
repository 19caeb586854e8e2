package gw.plugin.policy;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Account;
import entity.Policy;
import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import java.util.Date;

/**
 * Plugin that can be called before a user starts an action on a policy.
 * <p>
 * Each method returns a text message explaining why the action cannot be started,
 * or <code>null</code> if the action can be started.
 */
@PublishInGosu
public interface IPolicyPlugin extends InternalPlugin {

  /**
   * Can an user cancel a policy?
   *
   * @param policy the policy to cancel.
   * @param cancellationDate the date when the policy should have been canceled.
   * @return a text message that can be shown to explain why the cancellation cannot be performed.
   *         A value of <code>null</code> indicates the policy can be canceled.
   */
  String canStartCancellation(Policy policy, Date cancellationDate);

  /**
   * Can an user reinstate a policy?
   *
   * @param policyPeriod to reinstate.
   * @return a text message explaining why reinstate cannot be done.
   *         A value of <code>null</code> indicates the policy can be reinstated.
   */
  String canStartReinstatement(PolicyPeriod policyPeriod);

  /**
   * Can an user do a policy rewrite (In-Force)?
   *
   * @param policy         the policy to be rewritten.
   * @param rewriteDate    the date for rewriting the policy.
   * @param rewriteEndDate the end date for the rewritten policy.
   * @return a text message explaining why rewrite cannot be done.
   *         A value of <code>null</code> indicates the policy can be rewritten.
   */
  String canStartRewrite(Policy policy, Date rewriteDate, Date rewriteEndDate);

  /**
   * Can an user do a policy rewrite (In-Force) to a new account?
   *
   * @param policyPeriod   to be rewritten.
   * @param rewriteDate    the date for rewriting the policy.
   * @param rewriteEndDate the end date for the rewritten policy.
   * @param newAccount the new Account the policy should be rewritten to.
   * @return a text message explaining why rewrite cannot be done.
   *         A value of <code>null</code> indicates the policy can be rewritten.
   */
  String canStartRewriteNewAccount(PolicyPeriod policyPeriod, Date rewriteDate, Date rewriteEndDate, Account newAccount);

  /**
   * Can an user do a policy renewal?
   *
   * @param policy the policy to be renewed.
   * @return a text message explaining why renewal cannot be done.
   *         A value of <code>null</code> indicates the policy can be renewed.
   */
  String canStartRenewal(Policy policy);

  /**
   * Can an user start a change to a policy?
   *
   * @param policy     the policy to start policy change on.
   * @param changeDate the date of the policy change.
   * @return a text message explaining why the change cannot be started.
   *         A value of <code>null</code> indicates the change can be started.
   */
  String canStartPolicyChange(Policy policy, Date changeDate);

  /**
   * Can an user start an audit?
   *
   * @param policy    the policy to start audit for.
   * @param auditDate the date the audit takes places/took place.
   * @return a text message explaining why the audit cannot be started.
   *         A value of <code>null</code> indicates the audit can be started.
   */
  String canStartAudit(Policy policy, Date auditDate);

  /**
   * Can an user start issuance of a policy?
   *
   * @param policy to issue
   * @return a text message explaining why the policy cannot be issued.
   *         A value of <code>null</code> indicates the policy can be issued.
   */
  String canStartIssuance(Policy policy);

}
