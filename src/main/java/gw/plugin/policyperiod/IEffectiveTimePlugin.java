package gw.plugin.policyperiod;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Cancellation;
import entity.PolicyChange;
import entity.PolicyPeriod;
import entity.Reinstatement;
import entity.Renewal;
import entity.Rewrite;
import entity.RewriteNewAccount;
import entity.Submission;

import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.CalculationMethod;

/**
 * This plugin provides methods to determine effective and expiration dates and times
 * based on specification of dates. Generally there are two types of date calculations.
 * <p>1) The first type of calculation is where only the effective date is given. The
 * application will need to know when exactly on the effective or expiration date
 * that the policy is to be effective or expired.
 * <p> 2) The second type of calculation is where both effective and expiration dates are known.
 * In this case a calculation will be needed to determine if the expiration date is more than a day 
 * greater than the effective date and if the time component of those dates needs to be adjusted.
 */
@PublishInGosu
public interface IEffectiveTimePlugin extends InternalPlugin {
  /**
   * Accept a new date and return an effective time
   */
  public Date getSubmissionEffectiveTime(Date date, PolicyPeriod policyPeriod, Submission sub);

  /**
   * Like the submission variant, this turns a bare date into an effective time for a policy change
   * job.
   */
  public Date getPolicyChangeEffectiveTime(Date date, PolicyPeriod policyPeriod, PolicyChange change);

  /**
   * Only cancellation also takes a calculation method, so one input date can give a different time
   * depending on that method.
   */
  public Date getCancellationEffectiveTime(Date date, PolicyPeriod policyPeriod, Cancellation cancellation, CalculationMethod method);

  public Date getReinstatementEffectiveTime(Date date, PolicyPeriod policyPeriod, Reinstatement reinstatement);

  public Date getRewriteEffectiveTime(Date date, PolicyPeriod policyPeriod, Rewrite rewrite);

  public Date getRewriteNewAccountEffectiveTime(Date date, PolicyPeriod policyPeriod, RewriteNewAccount rewriteNewAccount);

  public Date getRenewalEffectiveTime(Date date, PolicyPeriod policyPeriod, Renewal renewal);

  /**
   * Conversion renewals pass no job entity, only the date and the period.
   */
  public Date getConversionRenewalEffectiveTime(Date date, PolicyPeriod policyPeriod);

  /**
   * Accept an effective and expiration date and create a timestamp for the expiration date.
   */
  public Date getSubmissionExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod, Submission sub);

  /**
   * Expiration calls take both dates so that the time can be adjusted when the expiration falls
   * more than a day after the effective date.
   */
  public Date getReinstatementExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod, Reinstatement reinstatement);

  public Date getRewriteExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod, Rewrite rewrite);

  public Date getRewriteNewAccountExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod, RewriteNewAccount rewriteNewAccount);

  public Date getRenewalExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod, Renewal renewal);

  public Date getConversionRenewalExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod);

}
