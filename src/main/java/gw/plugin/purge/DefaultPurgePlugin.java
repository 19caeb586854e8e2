package gw.plugin.purge;

import entity.PolicyPeriod;

import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;
import gw.api.web.admin.workflow.JobTypes;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import typekey.Job;

/**
 * The purge plugin used when no other is configured. Every concrete job subtype may be pruned and
 * purged. A job may be pruned once it has been closed PruneVersionsRecentJobCompletionDays and,
 * unless PruneVersionsPolicyTermDaysCheckDisabled, its term has been over PruneVersionsPolicyTermDays;
 * purging uses the PurgeJobs* settings the same way. The next check is the nearest of those dates
 * still ahead, else PurgeJobsDefaultRecheckDays from today. No period is skipped, the context is
 * used as given, and archived periods are not purged.
 */
public class DefaultPurgePlugin implements PurgePlugin {

  @Override
  public boolean skipOrphanedPolicyPeriodForPurge(PolicyPeriod policyperiod) {
    return false;
  }

  @Override
  public boolean skipPolicyPeriodForPurge(PolicyPeriod policyperiod) {
    return false;
  }

  @Override
  public PurgeContext createContext(PurgeContext sourceContext) {
    return sourceContext;
  }

  @Override
  public void prepareForPurge(PurgeContext context) {
  }

  @Override
  public void postPurge(PurgeContext context) {
  }

  @Override
  public List<Job> getAllowedJobSubtypesForPruning() {
    return Arrays.asList(JobTypes.getJobTypes());
  }

  @Override
  public List<Job> getAllowedJobSubtypesForPurging() {
    return Arrays.asList(JobTypes.getJobTypes());
  }

  @Override
  public Date calculateNextPurgeCheckDate(entity.Job job) {
    Date today = DateUtil.currentDate();
    Date next = null;
    for (Date date : new Date[]{getPruneJobDate(job), getPurgeJobDate(job)}) {
      if (date.after(today) && (next == null || date.before(next))) {
        next = date;
      }
    }
    return next != null ? next : DateUtil.addDays(today, PCConfigParameters.PurgeJobsDefaultRecheckDays.getValue());
  }

  @Override
  public Date getPurgeJobDate(entity.Job job) {
    return jobDate(job, PCConfigParameters.PurgeJobsRecentJobCompletionDays.getValue(),
        PCConfigParameters.PurgeJobsPolicyTermDaysCheckDisabled.getValue(), PCConfigParameters.PurgeJobsPolicyTermDays.getValue());
  }

  @Override
  public Date getPruneJobDate(entity.Job job) {
    return jobDate(job, PCConfigParameters.PruneVersionsRecentJobCompletionDays.getValue(),
        PCConfigParameters.PruneVersionsPolicyTermDaysCheckDisabled.getValue(), PCConfigParameters.PruneVersionsPolicyTermDays.getValue());
  }

  @Override
  public boolean disablePurgingArchivedPolicyPeriods() {
    return true;
  }

  private static Date jobDate(entity.Job job, int completionDays, boolean termCheckDisabled, int termDays) {
    Date date = DateUtil.addDays(job.getCloseDate(), completionDays);
    PolicyPeriod period = job.getSelectedVersion();
    if (!termCheckDisabled && period != null && period.getPeriodEnd() != null) {
      Date termDate = DateUtil.addDays(period.getPeriodEnd(), termDays);
      if (termDate.after(date)) {
        date = termDate;
      }
    }
    return date;
  }
}
