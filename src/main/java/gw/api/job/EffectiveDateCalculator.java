package gw.api.job;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Cancellation;
import entity.EffDatedBranch;
import entity.PolicyChange;
import entity.PolicyPeriod;
import entity.Reinstatement;
import entity.Renewal;
import entity.Rewrite;
import entity.RewriteNewAccount;
import entity.Submission;

import gw.lang.PublishInGosu;
import gw.plugin.policyperiod.IEffectiveTimePlugin;

import java.util.Date;
import java.util.List;

import typekey.CalculationMethod;

/**
 * "Effective Date" is a tricky concept for a PolicyPeriod because every transaction has at least two
 * effective dates. This EffectiveDateCalculator assists with deriving a PolicyPeriod's current Effective Date.
 * An EffectiveDateCalculator also calculates the effective time of a Job. The effective time defaults to midnight
 * 00:00:00. An IEffectiveTimePlugin is provided so the default effective time can be calculated differently for
 * each transaction type.
 */
@PublishInGosu
public class EffectiveDateCalculator {
  /**
   * Single shared instance. It holds no state, and the plugin is looked up again on every call
   * through getPlugin.
   */
  private static EffectiveDateCalculator INSTANCE = new EffectiveDateCalculator();

  /**
   * Private so callers go through instance().
   */
  private EffectiveDateCalculator () {

  }

  public static EffectiveDateCalculator instance() {
    return INSTANCE;
  }

  /**
   * Returns the current Effective Date of the specified {@link Submission}.
   *
   * @param effectiveDate The effective date of the unbound PolicyPeriod.
   * @param period        The current unbound {@link PolicyPeriod} for which to get the effective date
   * @param job           The associated Job.
   * @return The current Effective Date of the Submission
   */
  public Date getSubmissionEffectiveDate(final Date effectiveDate, final PolicyPeriod period, final Submission job) {
    return calculateAdjustedDate(effectiveDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        // The plugin receives the input date already trimmed to midnight, never the caller's
        // original time of day.
        return getPlugin().getSubmissionEffectiveTime(dateComponent, period, job);
      }
    });
  }

  /**
   * Returns the current Expiration Date of the specified  {@link Submission}.
   *
   * @param effectiveDateTime The current effective date and time of the unbound PolicyPeriod
   * @param expirationDate    The expiration date of the unbound PolicyPeriod
   * @param period            The current unbound PolicyPeriod for which to get the expiration date
   * @param job               The associated Job.
   * @return The current Expiration Date of the Submission.
   */
  public Date getSubmissionExpirationDate(final Date effectiveDateTime, final Date expirationDate, final PolicyPeriod period, final Submission job) {
    return calculateAdjustedDate(expirationDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        // The effective date-time is trimmed to its day before it reaches the plugin, so the
        // plugin sees only the effective day and not any time already computed for it.
        return getPlugin().getSubmissionExpirationTime(DateTimeUtil.trimToDay(effectiveDateTime), dateComponent, period, job);
      }
    });
  }

  /**
   * Returns the current Effective Date of the specified {@link PolicyChange}.
   *
   * @param effectiveDate The effective date of the unbound {@link PolicyPeriod}.
   * @param period        The current unbound PolicyPeriod for which to get the effective date.
   * @param job           The associated Job.
   * @return The current Effective Date of the PolicyChange.
   */
  public Date getPolicyChangeEffectiveDate(final Date effectiveDate, final PolicyPeriod period, final PolicyChange job) {
    return calculateAdjustedDate(effectiveDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        return getPlugin().getPolicyChangeEffectiveTime(dateComponent, period, job);
      }
    });
  }

  /**
   * Returns the current Effective Date of the specified  {@link Cancellation}.
   *
   * @param effectiveDate The effective date of the unbound PolicyPeriod
   * @param period        The current unbound  PolicyPeriod for which to get the effective date
   * @param job           The associated Job.
   * @param refundCalcMethod The refund calculation method.
   * @return The current Effective Date of the Cancellation
   */
  public Date getCancellationEffectiveDate(final Date effectiveDate, final PolicyPeriod period, final Cancellation job, final CalculationMethod refundCalcMethod) {
    return calculateAdjustedDate(effectiveDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        return getPlugin().getCancellationEffectiveTime(dateComponent, period, job, refundCalcMethod);
      }
    });
  }

  /**
   * Returns the current Effective Date of the specified {@link Reinstatement}.
   *
   * @param effectiveDate The effective date of the unbound PolicyPeriod.
   * @param period        The current unbound PolicyPeriod for which to get the effective date.
   * @param job           The associated Job.
   * @return The current Effective Date of the Reinstatement
   */
  public Date getReinstatementEffectiveDate(final Date effectiveDate, final PolicyPeriod period, final Reinstatement job) {
    return calculateAdjustedDate(effectiveDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        return getPlugin().getReinstatementEffectiveTime(dateComponent, period, job);
      }
    });
  }

  /**
   * Returns the current Expiration Date of the specified  {@link Reinstatement}.
   *
   * @param effectiveDateTime The current effective date and time of the unbound PolicyPeriod
   * @param expirationDate    The expiration date of the unbound PolicyPeriod
   * @param period            The current unbound PolicyPeriod for which to get the expiration date
   * @param job               The associated Job.
   * @return The current Expiration Date of the Reinstatement.
   */
  public Date getReinstatementExpirationDate(final Date effectiveDateTime, final Date expirationDate, final PolicyPeriod period, final Reinstatement job) {
    // Starts from the given expiration date and may move it earlier to the start of an overlapping
    // bound period.
    Date reinstatementExpirationDate = expirationDate;
    // With a null period no overlap search is done, and the plugin is still called with null.
    if (period != null)
    {
      List<EffDatedBranch> overlapDates = period.getOverlappingBoundPeriods(period.getCancellationDate(), expirationDate);
      // Every overlapping branch that starts before the expiration replaces the value, so the last
      // such branch in list order wins.
      for(EffDatedBranch branch: overlapDates) {
        if(branch.getPeriodStart().before(expirationDate)) {
          reinstatementExpirationDate = branch.getEditEffectiveDate();
        }
      }
    }
    // The chosen date is trimmed to its day here, so any time on a branch edit effective date is
    // dropped and replaced by the plugin's time.
    return calculateAdjustedDate(reinstatementExpirationDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        return getPlugin().getReinstatementExpirationTime(DateTimeUtil.trimToDay(effectiveDateTime), dateComponent, period, job);
      }
    });
  }

  /**
   * Returns the current Effective Date of the specified {@link Rewrite}.
   *
   * @param effectiveDate The effective date of the unbound PolicyPeriod
   * @param period        The current unbound PolicyPeriod for which to get the effective date
   * @param job           The associated Job.
   * @return The current Effective Date of the Rewrite
   */
  public Date getRewriteEffectiveDate(final Date effectiveDate, final PolicyPeriod period, final Rewrite job) {
    return calculateAdjustedDate(effectiveDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        return getPlugin().getRewriteEffectiveTime(dateComponent, period, job);
      }
    });
  }

  /**
   * Returns the current Expiration Date of the specified  {@link Rewrite}.
   *
   * @param effectiveDateTime The current effective date and time of the unbound PolicyPeriod
   * @param expirationDate    The expiration date of the unbound PolicyPeriod
   * @param period            The current unbound Policy Period for which to get the expiration date
   * @param job               The associated Job.
   * @return The current Expiration Date of the Rewrite.
   */
  public Date getRewriteExpirationDate(final Date effectiveDateTime, final Date expirationDate, final PolicyPeriod period, final Rewrite job) {
    return calculateAdjustedDate(expirationDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        return getPlugin().getRewriteExpirationTime(DateTimeUtil.trimToDay(effectiveDateTime), dateComponent, period, job);
      }
    });
  }

  /**
   * Returns the current Effective Date of the specified  {@link RewriteNewAccount}.
   *
   * @param effectiveDate The effective date of the unbound PolicyPeriod
   * @param period        The current unbound  PolicyPeriod for which to get the effective date
   * @param job           The associated Job.
   * @return The current Effective Date of the RewriteNewAccount
   */
  public Date getRewriteNewAccountEffectiveDate(final Date effectiveDate, final PolicyPeriod period, final RewriteNewAccount job) {
    return calculateAdjustedDate(effectiveDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        return getPlugin().getRewriteNewAccountEffectiveTime(dateComponent, period, job);
      }
    });
  }

  /**
   * Returns the current Expiration Date of the specified  {@link RewriteNewAccount}.
   *
   * @param effectiveDateTime The current effective date and time of the unbound PolicyPeriod
   * @param expirationDate    The expiration date of the unbound PolicyPeriod
   * @param period            The current unbound PolicyPeriod for which to get the expiration date
   * @param job               The associated Job.
   * @return The current Expiration Date of the RewriteNewAccount.
   */
  public Date getRewriteNewAccountExpirationDate(final Date effectiveDateTime, final Date expirationDate, final PolicyPeriod period, final RewriteNewAccount job) {
    return calculateAdjustedDate(expirationDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        return getPlugin().getRewriteNewAccountExpirationTime(DateTimeUtil.trimToDay(effectiveDateTime), dateComponent, period, job);
      }
    });
  }

  /**
   * Returns the current Effective Date of the specified {@link Renewal}.
   *
   * @param effectiveDate The effective date of the unbound PolicyPeriod
   * @param inForcePeriod The in-force PolicyPeriod passed to the plugin
   * @param job           The associated Job.
   * @return The current Effective Date of the Renewal
   */
  public Date getRenewalEffectiveDate(final Date effectiveDate, final PolicyPeriod inForcePeriod, final Renewal job) {
    // Unlike the other transactions, the plugin gets the in-force period here rather than the
    // unbound one.
    return calculateAdjustedDate(effectiveDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        return getPlugin().getRenewalEffectiveTime(dateComponent, inForcePeriod, job);
      }
    });
  }

  /**
   * Returns the current Expiration Date of the specified  {@link Renewal}.
   *
   * @param effectiveDateTime The current effective date and time of the unbound PolicyPeriod
   * @param expirationDate    The expiration date of the unbound PolicyPeriod
   * @param inForcePeriod     The in-force PolicyPeriod passed to the plugin
   * @param job               The associated Job.
   * @return The current Expiration Date of the Renewal.
   */
  public Date getRenewalExpirationDate(final Date effectiveDateTime, final Date expirationDate, final PolicyPeriod inForcePeriod, final Renewal job) {
    return calculateAdjustedDate(expirationDate, new TimeComponentGetter() {
      @Override
      public Date getTimeComponent(Date dateComponent) {
        return getPlugin().getRenewalExpirationTime(DateTimeUtil.trimToDay(effectiveDateTime), dateComponent, inForcePeriod, job);
      }
    });
  }

  /**
   * Keeps the day from the date and takes only hour, minute and second from the plugin result; the
   * plugin result's own day is ignored. For example, a date at 14:30 trims to midnight of that
   * day, and a plugin time of 00:01:00 gives that same day at 00:01:00. A null plugin result
   * leaves midnight.
   */
  private Date calculateAdjustedDate(Date date, TimeComponentGetter timeComponentGetter) {
    Date dateComponent = DateTimeUtil.trimToDay(date);
    Date timeComponent = timeComponentGetter.getTimeComponent(dateComponent);
    return timeComponent != null ?
        DateTimeUtil.setHourMinuteSecondFromDate(dateComponent, timeComponent) :
        dateComponent;
  }

  /**
   * Looked up on each call, not cached, so the currently configured plugin is always used.
   */
  private IEffectiveTimePlugin getPlugin(){
    return (IEffectiveTimePlugin) PLDependencies.getPluginConfig().getPlugin(IEffectiveTimePlugin.class);
  }

  /**
   * Each public method supplies its own plugin call through this callback while sharing the
   * trim-and-merge steps in calculateAdjustedDate.
   */
  private static interface TimeComponentGetter {

    Date getTimeComponent(Date dateComponent);
  }
}
