/*
 * Fires a named workflow trigger on a job's policy period from outside the UI and reports the
 * outcome as a string instead of throwing. doTriggerFromExternal first revalidates the top
 * navigation location, if there is one. It then passes a NotifyOfExternalTriggerRunnable to
 * doRunnable and returns the message that runnable stored. The runnable sets a permission check
 * and a system-user service token, then finds the job. It picks the active workflow of the period
 * with the requested branch number, confirms the trigger is available and invokes it, turning any
 * failure into an error message.
 */
package gw.api.web.policy;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.CommonDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.logging.PLLoggerCategory;
import com.elnovio.pl.system.security.PermCheck;
import com.elnovio.pl.system.service.context.ServiceToken;
import com.elnovio.pl.web.navigation.Location;

import entity.Job;
import entity.PolicyPeriod;

import gw.api.web.util.PCUnsupportedToolsUtil;
import gw.api.webservice.workflow.WorkflowAPIImpl;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;

import typekey.WorkflowTriggerKey;

public class ExternalWorkflowTriggerUtil extends PCUnsupportedToolsUtil
{

  /**
   * Called from external code to invoke the given trigger on the active
   * workflow of the job's policy period with the given branch number.
   *
   */
  public static String doTriggerFromExternal(String corePolicyNum, int branchNumber, String triggerKey)
  {
    // With no top location the revalidation step is skipped. A location whose model fails to
    // revalidate stops the call with a message, and the trigger is never fired.
    Location topLocation = PLDependencies.getNavigator().getTopLocation();
    if (topLocation != null && !topLocation.reValidateModel()) {
      return "The location was found (" + topLocation + ") but the model did not revalidate";
    }
    // The first argument is looked up as a job number. The returned string is whatever run stored
    // in _result, or null if run never set it.
    NotifyOfExternalTriggerRunnable r = new NotifyOfExternalTriggerRunnable(corePolicyNum, branchNumber, triggerKey);
    doRunnable(r);
    return r.getResult();
  }

  private static class NotifyOfExternalTriggerRunnable
      implements Runnable
  {
    private final String _jobNumber;
    private final String _triggerKey;
    private String _result;
    private int _branchNumber;

    public NotifyOfExternalTriggerRunnable(String jobNumber, int branchNumber, String triggerKey)
    {
      _jobNumber = jobNumber;
      _branchNumber = branchNumber;
      _triggerKey = triggerKey;
    }

    public void run()
    {
      String workflowID;
      Thread.currentThread().setName("Notify Of External Workflow Trigger Task");

      // Paired with the clear in the finally block, so the permission check is undone after
      // success and after any exception.
      PermCheck.set();
      try
      {
        // The service token for the system services user is installed before the job lookup and
        // workflow API calls.
        Key sysUserId = PLDependencies.getSuperUserIdentifier().getSystemServicesUserId();

        ServiceToken svcToken = PLDependencies.getServiceTokenManager().createAuthenticatedToken(sysUserId);
        CommonDependencies commonDependencies = PLDependencies.getCommonDependencies();
        commonDependencies.setServiceToken(svcToken);

        WorkflowAPIImpl wapi = new WorkflowAPIImpl();
        entity.Job job = PCDependencies.getJobFinder().findJobByJobNumber(_jobNumber);

        ArgCheck.nonNull(job, "job", "Received a null job for jobNumber: " + _jobNumber);

        // If several active periods have the requested branch number and an active workflow, the
        // last one in iteration order wins. A period with a null branch number never matches.
        workflowID = null;
        for (entity.PolicyPeriod period : job.getActivePeriods()) {
          Integer branchNumber = period.getBranchNumber();
          if (branchNumber != null && branchNumber == _branchNumber && period.hasActiveWorkflow()) {
            workflowID = period.getActiveWorkflow().getPublicID();
          }
        }

        // A missing job, no matching workflow, or an unknown trigger key is each checked with
        // ArgCheck here or just below. Anything thrown ends in the catch.
        ArgCheck.nonNull(workflowID, "workflowID", "Bad workflowID for job: " + job);

        WorkflowTriggerKey key = WorkflowTriggerKey.getTypeKey(_triggerKey);
        ArgCheck.nonNull(key, "key", "TriggerKey null for trigger: " + _triggerKey);

        if (!wapi.isTriggerAvailable(workflowID, key)) {
          throw new java.lang.IllegalArgumentException("Trigger key '" + _triggerKey + "\" was not available.");
        }
        wapi.invokeTrigger(workflowID, key);
        _result = "Trigger succeeded: " + _triggerKey;
      }
      catch (Throwable t)
      {
        // Every Throwable, including errors, is logged and reported as "Error: " plus its
        // localized message rather than propagated.
        PLLoggerCategory.SERVER_BATCHPROCESS.error("Error in NotifyExternalPolicyBound thread", t);
        _result = "Error: " + t.getLocalizedMessage();
      }
      finally
      {
        PermCheck.clear();
      }
    }

    public String getResult()
    {
      return _result;
    }
  }
}
