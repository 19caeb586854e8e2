/*
 * Backs job-related service calls: it looks up a job's public ID by job number, creates an
 * activity on a job from a pattern, and applies inbound field values to an activity.
 */
package gw.api.web.job;

import com.elnovio.pl.system.integration.InboundFieldValueConverter;
import com.elnovio.pl.system.webservices.SOAPServiceUtil;

import entity.Activity;
import entity.ActivityPattern;
import entity.Job;

import gw.api.webservice.pl.FieldValue;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.util.ArgCheck;

public class JobAPIImpl {

  public static String findJobPublicIdByJobNumber(String jobNumber) {
    // A null number is rejected up front, and an unknown number returns null.
    ArgCheck.nonNull(jobNumber, "jobNumber");
    Job job = Job.finder.findJobByJobNumber(jobNumber);
    return job == null ? null : job.getPublicID();
  }

  public static Activity createActivityFromPattern(String jobID, String activityPatternId, BundleProvider bundle) {
    Job job = (Job) SOAPServiceUtil.loadByPublicIdOrThrow(Job.TYPE.get(), jobID);
    // Adding the job to the caller's bundle and keeping the returned instance ties the new
    // activity to that bundle's copy of the job.
    job = (Job) bundle.getBundle().add(job);
    ActivityPattern pattern = (ActivityPattern) SOAPServiceUtil.loadByPublicIdOrThrow(ActivityPattern.TYPE.get(), activityPatternId);
    return pattern.createJobActivity(bundle.getBundle(), job, null, null, null, null, null, null, null);
  }

  public static void applyFieldValuesToActivity(Activity activity, FieldValue[] activityFields) {
    InboundFieldValueConverter.applyFieldValues(activity, activityFields);
  }
}
