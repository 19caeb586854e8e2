package gw.job;

import entity.Job;
import entity.PolicyPeriod;

import gw.api.job.JobProcessLogger;
import gw.api.web.job.JobWizardHelper;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.Plugins;
import gw.plugin.policyperiod.IRatingPlugin;

import typekey.PolicyPeriodStatus;
import typekey.RatingStyle;
import typekey.ValidationLevel;

/**
 * The process of one policy period of a job, made for it by the job-process creation plugin. It
 * starts the period as a draft with its policy number, validates it and then rates and quotes it
 * through the rating plugin, and expires the job while it is still open.
 */
public class JobProcess implements IJobProcess, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final PolicyPeriod _branch;
  private final JobProcessValidator _jobProcessValidator = new JobProcessValidator();

  public JobProcess(PolicyPeriod branch) {
    _branch = branch;
  }

  protected Job getJob() {
    return _branch.getJob();
  }

  /**
   * Leaves the period a draft. A job that creates a new policy gives its period a new policy number
   * from the policy number plugin; a branch of the same policy keeps the number it was branched with.
   */
  @Override
  public void start() {
    if (getJob().createsNewPolicy()) {
      _branch.setPolicyNumber(_branch.genNewPeriodPolicyNumber());
    }
    _branch.setStatus(PolicyPeriodStatus.TC_DRAFT);
    JobProcessLogger.logInfo("Started " + getJob() + " on " + _branch);
  }

  /**
   * Starts the period of a job made for a future term of this one.
   */
  @Override
  public void initializeFuturePeriodJob(Job job) {
    job.getLatestPeriod().getJobProcessInternal().start();
  }

  /**
   * A job may expire while it is open.
   */
  @Override
  public boolean canExpireJob() {
    return !getJob().isComplete();
  }

  /**
   * Every active period of the job expires, which completes it.
   */
  @Override
  public void expireJob() {
    for (PolicyPeriod period : getJob().getActivePeriods()) {
      period.setStatus(PolicyPeriodStatus.TC_EXPIRED);
    }
  }

  @Override
  public JobProcessValidator getJobProcessValidator() {
    return _jobProcessValidator;
  }

  /**
   * Validates the period at the given level first: a period with errors is refused with the
   * validation result, and so is one with warnings not seen in the last validation when the last
   * argument says warnings block (the side-by-side quote passes its SideBySideQuoteBlockedByWarnings
   * there). Then rates the period in the given style; it then has a valid rate. Whatever happens,
   * the period leaves the quoting state.
   */
  @Override
  public void requestRate(JobWizardHelper jobWizardHelper, ValidationLevel valLevel, RatingStyle ratingStyle, boolean warningsBlock) {
    _jobProcessValidator.validatePrimarySliceForQuote(_branch, valLevel, null, warningsBlock);
    _branch.startQuoting();
    try {
      Plugins.get(IRatingPlugin.class).ratePeriod(_branch, ratingStyle);
      _branch.markValidRate();
    } finally {
      _branch.finishRating();
    }
  }

  /**
   * Validates the period as requestRate does, then rates it in the given style; it then has a valid
   * quote. Whatever happens, the period leaves the quoting state.
   */
  @Override
  public void requestQuote(JobWizardHelper jobWizardHelper, ValidationLevel valLevel, RatingStyle ratingStyle, boolean warningsBlock) {
    _jobProcessValidator.validatePrimarySliceForQuote(_branch, valLevel, null, warningsBlock);
    _branch.startQuoting();
    try {
      Plugins.get(IRatingPlugin.class).ratePeriod(_branch, ratingStyle);
      _branch.markValidQuote();
      // A status set while quoting is kept when quoting finishes.
      _branch.setStatus(PolicyPeriodStatus.TC_QUOTED);
    } finally {
      _branch.finishQuoting();
    }
  }

  @Override
  public void beginEditing() {
  }

  /**
   * Puts a rated or quoted period back into edit: a draft whose quote is no longer valid.
   * MatchableTreeTraverser calls it by name when it copies a changed value into the period.
   */
  public void edit() {
    _branch.markInvalidQuote();
    _branch.setStatus(PolicyPeriodStatus.TC_DRAFT);
  }

  @Override
  public void requestPostRatingQuote(JobWizardHelper jobWizardHelper) {
  }

  @Override
  public JobTypePermissions getPermissions() {
    return null;
  }

  @Override
  public IType getIntrinsicType() {
    return TypeSystem.get(getClass());
  }
}
