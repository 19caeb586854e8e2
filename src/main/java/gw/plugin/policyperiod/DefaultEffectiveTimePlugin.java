/*
 * Every effective-time and expiration-time hook hands one date to a single helper that drops its
 * time of day. The period, the job and, for cancellations, the calculation method are never
 * consulted. Effective hooks trim the proposed date; expiration hooks trim the proposed expiration
 * and ignore the effective date passed with it, so a period's length is left as the caller chose
 * it.
 */
package gw.plugin.policyperiod;

import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Cancellation;
import entity.PolicyChange;
import entity.PolicyPeriod;
import entity.Reinstatement;
import entity.Renewal;
import entity.Rewrite;
import entity.RewriteNewAccount;
import entity.Submission;

import java.util.Date;

import typekey.CalculationMethod;

/**
 * The effective time plugin used when no other is configured: every transaction takes effect, and
 * every period expires, at midnight (00:00:00) of its day, whatever the job or calculation method.
 */
public class DefaultEffectiveTimePlugin implements IEffectiveTimePlugin {

  @Override
  public Date getSubmissionEffectiveTime(Date date, PolicyPeriod policyPeriod, Submission sub) {
    return midnight(date);
  }

  @Override
  public Date getPolicyChangeEffectiveTime(Date date, PolicyPeriod policyPeriod, PolicyChange change) {
    return midnight(date);
  }

  @Override
  public Date getCancellationEffectiveTime(Date date, PolicyPeriod policyPeriod, Cancellation cancellation, CalculationMethod method) {
    // The calculation method does not shift the time, so a cancellation takes effect at the start
    // of its day whatever the method.
    return midnight(date);
  }

  @Override
  public Date getReinstatementEffectiveTime(Date date, PolicyPeriod policyPeriod, Reinstatement reinstatement) {
    return midnight(date);
  }

  @Override
  public Date getRewriteEffectiveTime(Date date, PolicyPeriod policyPeriod, Rewrite rewrite) {
    return midnight(date);
  }

  @Override
  public Date getRewriteNewAccountEffectiveTime(Date date, PolicyPeriod policyPeriod, RewriteNewAccount rewriteNewAccount) {
    return midnight(date);
  }

  @Override
  public Date getRenewalEffectiveTime(Date date, PolicyPeriod policyPeriod, Renewal renewal) {
    return midnight(date);
  }

  /**
   * A conversion renewal has no job argument but is trimmed the same way as a renewal.
   */
  @Override
  public Date getConversionRenewalEffectiveTime(Date date, PolicyPeriod policyPeriod) {
    return midnight(date);
  }

  @Override
  public Date getSubmissionExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod, Submission sub) {
    // Only the expiration is trimmed; the effective argument plays no part.
    return midnight(expiration);
  }

  @Override
  public Date getReinstatementExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod, Reinstatement reinstatement) {
    return midnight(expiration);
  }

  @Override
  public Date getRewriteExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod, Rewrite rewrite) {
    return midnight(expiration);
  }

  @Override
  public Date getRewriteNewAccountExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod, RewriteNewAccount rewriteNewAccount) {
    return midnight(expiration);
  }

  @Override
  public Date getRenewalExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod, Renewal renewal) {
    return midnight(expiration);
  }

  @Override
  public Date getConversionRenewalExpirationTime(Date expiration, Date effective, PolicyPeriod policyPeriod) {
    return midnight(expiration);
  }

  /**
   * Shared by all fourteen hooks, so changing it changes every transaction's time. A null date is
   * returned as null rather than passed to the trimming call. For example, a date at 14:30 on some
   * day becomes 00:00 of that same day, never of the next.
   */
  private static Date midnight(Date date) {
    return date == null ? null : DateTimeUtil.trimToDay(date);
  }
}
