/*
 * Reinstates a canceled policy period. startJob finds the most recent bound period for the
 * canceled period, checks with the policy plugin that a reinstatement may start, and derives
 * effective and expiration date-times from its cancellation date and period end. It then opens a
 * draft in the same period and starts that draft's job process. startJobAndCommit runs startJob
 * only after the page model re-validates, then commits the bundle. Each phase is wrapped in its
 * own profiler frame, which is popped in a finally block even when the phase throws.
 */
package com.elnovio.pc.domain.job.impl;

import com.elnovio.pc.domain.job.ReinstatementPublicMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.config.PCFTypeUtil;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.PolicyPeriod;
import entity.Reinstatement;

import gw.api.job.EffectiveDateCalculator;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.pl.util.Throw;
import gw.plugin.policy.IPolicyPlugin;

import java.util.Date;

import pcf.api.Location;

public class ReinstatementImpl extends JobImpl
	implements ReinstatementPublicMethods
{
  public ReinstatementImpl(Reinstatement owner)
  {
	super(owner);
  }

  @Override
  protected Reinstatement getOwner()
  {
	return (Reinstatement) super.getOwner();
  }

  @Override
  public void initializeJob()
  {
    super.initializeJob();
    PolicyPeriod policyPeriod = getPolicyPeriod();
    // This relies on getPolicyPeriod, which throws unless the job holds exactly one period.
    policyPeriod.uncancel();
  }

  @Override
  public PolicyPeriod getPolicyPeriod() {
    PolicyPeriod[] periods = getPeriods();
    // Throw.unless gets null when the count is one and the message otherwise, so zero or several
    // periods fail before periods[0] is read.
    Throw.unless(periods.length == 1 ? null
      : "Reinstatement jobs should always have exactly one PolicyPeriod");
    return periods[0];
  }

  @Override
  public DisplayKey getMenuLabelKey(){
    return new DisplayKey("Java.JobSessionItem.ReinstatementLabel");
  }

  @Override
  public void startJob(PolicyPeriod canceledPeriod) throws UserDisplayableException
	{
		PolicyPeriod basedOn;

		ProfilerFrame startInner = Profiler.push(PCProfilerTag.JOB_FIND_BASED_ON_PERIOD);
		try {
      basedOn = Policy.finder.findMostRecentBoundPeriodByPolicyPeriod(canceledPeriod);
    }
    finally {
      Profiler.pop(startInner);
    }

    startInner = Profiler.push(PCProfilerTag.JOB_CREATE_DRAFT);
    Date expDateTime;
    try {
      // Later steps use the copy of the found period that is added to the owner's bundle, not the
      // finder's result.
      basedOn = (PolicyPeriod)getOwner().getBundle().add(basedOn);

			IPolicyPlugin plugin = (IPolicyPlugin) PLDependencies.getPluginConfig().getPlugin(IPolicyPlugin.class);
			checkCanStartJob(basedOn, plugin.canStartReinstatement(basedOn));

      EffectiveDateCalculator effDateCalc = EffectiveDateCalculator.instance();
      // The effective date-time is built from the based-on period's cancellation date, and the
      // expiration below is built from that and the based-on period end.
      Date effDateTime = effDateCalc.getReinstatementEffectiveDate(basedOn.getCancellationDate(), basedOn, getOwner());
      expDateTime = effDateCalc.getReinstatementExpirationDate(effDateTime, basedOn.getPeriodEnd(), basedOn, getOwner());

      startJobInSamePeriod(basedOn, effDateTime);
    }
    finally {
      Profiler.pop(startInner);
    }

    startInner = Profiler.push(PCProfilerTag.JOB_START_PROCESS);
    try {
      PolicyPeriod period = getLatestPeriod();
      // The expiration computed earlier is set on the newest period after the draft exists and
      // before its process starts.
      period.setPeriodEnd(expDateTime);
      period.getJobProcessInternal().start();
    }
    finally {
      Profiler.pop(startInner);
    }
	}

  /**
   * Attempts to re-validate and then start the job. If the job was
   * successfully started, then the job and associated period changes
   * are committed.
   * <p/>
   * @return true if the job was able to be started
   */
  @Override
  public boolean startJobAndCommit( PolicyPeriod canceledPeriod, Location location) {

    // If re-validation fails, nothing is started or committed and the method returns false.
    if (PCFTypeUtil.getLocationWidget(location).reValidateModel()) {

      //Re-validation successful. Start the job
      startJob(canceledPeriod);

      // Commit the new job without running bundle validation.
      ProfilerFrame startInner = Profiler.push(PCProfilerTag.JOB_COMMIT_DRAFT);
      try {
        ((EntityBundleImpl)getBundle()).getCommitOptions().setValidationOption(
          ((BundleValidationOptionInternalAccess.FriendAccess) BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access()).validateNothing());
        // The commit uses a validate-nothing option, so the only check before it is the model
        // re-validation above.
        this.getBundle().commit();
      }
      finally {
        Profiler.pop(startInner);
      }

      return true;

    }

    //Validation failed
    return false;

  }

  @Override
  public boolean isNewTerm() {
    return false;
  }

  @Override
  public boolean createsNewPolicy() {
    return false;
  }
}
