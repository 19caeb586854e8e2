/*
 * Holds the policy, job, period or worksheet container that one purge step works on, and fixes at
 * construction which mode applies. The static block hands PurgeContextInternal an accessor that
 * can build contexts, rebind them to a bundle and clear them, because those members are private.
 * useInBundle swaps the held entities for the copies added to a bundle. completePurgeInContext
 * nulls the ones the mode removed.
 */
package gw.plugin.purge;

import com.elnovio.pc.plugin.purge.PurgeContextInternal;

import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import entity.WorksheetContainer;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;

@PublishInGosu
public class PurgeContext {
  private Policy _policy;
  private Job _job;
  private PolicyPeriod _period;
  private WorksheetContainer _worksheetContainer;

  /**
   * Flags are set once. A period means prune; otherwise a job means job purge; otherwise a policy
   * means policy purge. Worksheets are flagged separately.
   */
  public final boolean PurgePolicy;
  public final boolean PurgeJob;
  public final boolean PrunePeriod;
  public final boolean PurgeWorksheets;

  static {
    PurgeContextInternal.FRIEND_ACCESSOR.init(new PurgeContextInternal.FriendAccess() {
      public void useInBundle(PurgeContext context, Bundle bundle) {
        context.useInBundle(bundle);
      }

      public void completePurgeInContext(PurgeContext context) {
        context.completePurgeInContext();
      }

      public PurgeContext createContext(Policy policy, Job job, PolicyPeriod period) {
        return new PurgeContext(policy, job, period, null);
      }


      public PurgeContext createContext(WorksheetContainer worksheetContainer) {
        return new PurgeContext(null, null, null, worksheetContainer);
      }
    });
  }

  private PurgeContext(Policy policy, Job job, PolicyPeriod period, WorksheetContainer worksheetContainer) {
    _policy = policy;
    _job = job;
    _period = period;
    PrunePeriod = period != null;
    // Example: with both a period and a job given, PrunePeriod is true and the other two are
    // false, so at most one of the three holds.
    PurgeJob = (!PrunePeriod && (job != null));
    PurgePolicy = (!PrunePeriod && !PurgeJob && (policy != null));
    _worksheetContainer = worksheetContainer;
    PurgeWorksheets = (worksheetContainer != null);
  }

  /**
   * Flags are re-derived from the current fields, so a copy made after completePurgeInContext can
   * have a different mode.
   */
  protected PurgeContext(PurgeContext context) {
    this(context.getPolicy(), context.getJob(), context.getPeriod(), context.getWorksheetContainer());
  }

  public final Policy getPolicy() {
    return _policy;
  }

  public final Job getJob() {
    return _job;
  }

  public final PolicyPeriod getPeriod() {
    return _period;
  }

  public final WorksheetContainer getWorksheetContainer() {
    return _worksheetContainer;
  }

  /**
   * A prune clears only the period; the job and policy stay referenced.
   */
  private void completePurgeInContext() {
    if (PurgeWorksheets) {
      _worksheetContainer = null;
    }
    else {
      _period = null;
      if (PurgeJob) {
        _job = null;
      }
      if (PurgePolicy) {
        _policy = null;
      }
    }
  }

  private void useInBundle(Bundle bundle) {
    if (PurgeWorksheets) {
      resetPurgeEntities(null, null, null, bundle.add(_worksheetContainer));
    }
    else if (PurgePolicy) {
      resetPurgeEntities(bundle.add(_policy), null, null, null);
    }
    else if (PurgeJob) {
      final Job job = bundle.add(_job);
      // The policy is read from the bundled job, not from the held reference.
      resetPurgeEntities(job.getPolicy(), job, null, null);
    }
    else {
      final PolicyPeriod period = bundle.add(_period);
      resetPurgeEntities(period.getPolicy(), period.getJob(), period, null);
    }
  }

  private void resetPurgeEntities(Policy policy, Job job, PolicyPeriod period, WorksheetContainer worksheetContainer) {
    _policy = policy;
    _job = job;
    _period = period;
    _worksheetContainer = worksheetContainer;
  }

}
