/*
 * Static helpers that read and reset the status of an ImpactTestingPolicyPeriod's two-stage job: a
 * prep stage and a run stage, each with its own progress value and result value. isSuccess needs
 * both results to be SUCCESS. isHasFailures and getFailureMessage look only at stages whose
 * progress is PROCESSED and whose result is not SUCCESS. The reset methods set a stage's fields
 * back to null. The mark methods reset and then set that stage's progress to WAITING: marking for
 * prep clears both stages, while marking for run clears only the run stage.
 */
package gw.rating.impact;

import gw.lang.reflect.gs.GosuClassPathThing;

public class ImpactTestingPolicyPeriodEnhancement
{
  private static entity.ImpactTestingPolicyPeriod ENHANCED$TYPE;

  public ImpactTestingPolicyPeriodEnhancement()
  {
  }

  static
  {
    // Runs once when the class is initialised, before any of the static helpers below can execute.
    GosuClassPathThing.init();
  }

  public static boolean isSuccess(entity.ImpactTestingPolicyPeriod policyPeriod)
  {
    // A null period gives false, because the null result does not equal SUCCESS; a prep SUCCESS
    // with the run result still null is also false.
    return java.util.Objects.equals(policyPeriod == null ? (typekey.ImpactTestingPrepResult)null : policyPeriod.getTestPrepResult(), typekey.ImpactTestingPrepResult.TC_SUCCESS) && java.util.Objects.equals(policyPeriod == null ? (typekey.ImpactTestingRunResult)null : policyPeriod.getTestRunResult(), typekey.ImpactTestingRunResult.TC_SUCCESS);
  }

  public static boolean isHasFailures(entity.ImpactTestingPolicyPeriod policyPeriod)
  {
    // A stage counts as failed only once its progress is PROCESSED; a stage that is WAITING or
    // null never counts, whatever its result holds. So a failed prep alone gives true even before
    // the run starts, and a null period gives false.
    return (java.util.Objects.equals(policyPeriod == null ? (typekey.ImpactTestingJobProgress)null : policyPeriod.getTestPrepProgress(), typekey.ImpactTestingJobProgress.TC_PROCESSED) && !java.util.Objects.equals(policyPeriod == null ? (typekey.ImpactTestingPrepResult)null : policyPeriod.getTestPrepResult(), typekey.ImpactTestingPrepResult.TC_SUCCESS)) || (java.util.Objects.equals(policyPeriod == null ? (typekey.ImpactTestingJobProgress)null : policyPeriod.getTestRunProgress(), typekey.ImpactTestingJobProgress.TC_PROCESSED) && !java.util.Objects.equals(policyPeriod == null ? (typekey.ImpactTestingRunResult)null : policyPeriod.getTestRunResult(), typekey.ImpactTestingRunResult.TC_SUCCESS));
  }

  public static String getFailureMessage(entity.ImpactTestingPolicyPeriod policyPeriod)
  {
    // Stays empty when isHasFailures is false, so callers get "" rather than null when nothing
    // failed.
    String message = "";
    if (isHasFailures(policyPeriod))
    {
      if (java.util.Objects.equals(policyPeriod == null ? (typekey.ImpactTestingJobProgress)null : policyPeriod.getTestPrepProgress(), typekey.ImpactTestingJobProgress.TC_PROCESSED) && !java.util.Objects.equals(policyPeriod == null ? (typekey.ImpactTestingPrepResult)null : policyPeriod.getTestPrepResult(), typekey.ImpactTestingPrepResult.TC_SUCCESS))
      {
        typekey.ImpactTestingPrepResult prepResult = policyPeriod == null ? (typekey.ImpactTestingPrepResult)null : policyPeriod.getTestPrepResult();
        // A processed prep stage with a null result counts as failed but adds no text here.
        message = message + (prepResult == null ? "" : prepResult.getDisplayName());
      }

      if (java.util.Objects.equals(policyPeriod == null ? (typekey.ImpactTestingJobProgress)null : policyPeriod.getTestRunProgress(), typekey.ImpactTestingJobProgress.TC_PROCESSED) && !java.util.Objects.equals(policyPeriod == null ? (typekey.ImpactTestingRunResult)null : policyPeriod.getTestRunResult(), typekey.ImpactTestingRunResult.TC_SUCCESS))
      {
        // The separator goes in only when both the prep and the run part add text, so a lone
        // failure has no leading or trailing comma.
        if (message != null && gw.lang.enhancements.CoreStringEnhancement.isHasContent(message) && policyPeriod.getTestRunResult() != null)
        {
          message = message + ", ";
        }

        typekey.ImpactTestingRunResult runResult = policyPeriod == null ? (typekey.ImpactTestingRunResult)null : policyPeriod.getTestRunResult();
        // Traced: a failed prep with display name A and a failed run with B give "A, B"; a failed
        // run alone gives "B".
        message = message + (runResult == null ? "" : runResult.getDisplayName());
      }

    }

    return message;
  }

  public static void resetAllJobProperties(entity.ImpactTestingPolicyPeriod policyPeriod)
  {
    // An explicit null check, so a null period throws before any field is cleared; the same check
    // is repeated before the second reset.
    if (((policyPeriod == null) ? null : policyPeriod) == null) throw new NullPointerException();
    resetTestPrepProperties(policyPeriod);
    if (((policyPeriod == null) ? null : policyPeriod) == null) throw new NullPointerException();
    resetTestRunProperties(policyPeriod);
  }

  public static void resetTestPrepProperties(entity.ImpactTestingPolicyPeriod policyPeriod)
  {
    // No null check here, so a null period throws at the first setter. Besides the status fields,
    // this also drops the links to the baseline and test periods.
    policyPeriod.setBaselinePeriod((entity.PolicyPeriod)null);
    policyPeriod.setTestPeriod((entity.PolicyPeriod)null);
    policyPeriod.setTestPrepProgress((typekey.ImpactTestingJobProgress)null);
    policyPeriod.setTestPrepResult((typekey.ImpactTestingPrepResult)null);
    policyPeriod.setTestPrepErrorMessage((String)null);
  }

  public static void resetTestRunProperties(entity.ImpactTestingPolicyPeriod policyPeriod)
  {
    // Touches only the run stage, leaving the prep fields and both linked periods as they were.
    policyPeriod.setTestRunProgress((typekey.ImpactTestingJobProgress)null);
    policyPeriod.setTestRunErrorMessage((String)null);
    policyPeriod.setTestRunResult((typekey.ImpactTestingRunResult)null);
  }

  public static void markReadyForTestPrep(entity.ImpactTestingPolicyPeriod policyPeriod)
  {
    if (((policyPeriod == null) ? null : policyPeriod) == null) throw new NullPointerException();
    // The reset must come before WAITING is set, since the reset nulls the prep progress and would
    // wipe it out.
    resetAllJobProperties(policyPeriod);
    policyPeriod.setTestPrepProgress(typekey.ImpactTestingJobProgress.TC_WAITING);
  }

  public static void markReadyForTestRun(entity.ImpactTestingPolicyPeriod policyPeriod)
  {
    if (((policyPeriod == null) ? null : policyPeriod) == null) throw new NullPointerException();
    // Only the run stage starts over; the prep result and the baseline and test periods are kept.
    resetTestRunProperties(policyPeriod);
    policyPeriod.setTestRunProgress(typekey.ImpactTestingJobProgress.TC_WAITING);
  }
}
