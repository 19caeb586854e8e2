package gw.plugin.policyhold;

import com.elnovio.pc.system.dependency.PCDependencies;

import entity.PolicyHold;
import entity.PolicyHoldJob;

import gw.api.admin.PolicyHoldsLogger;
import gw.api.database.IQueryBuilder;

/**
 * The policy hold evaluation plugin used when no other is configured. Every held job is evaluated;
 * a job is released from its hold (its PolicyHoldJob row is removed) once the job is complete or
 * its hold is no longer among the policy holds. Otherwise it stays held.
 */
public class DefaultPolicyHoldJobEvalPlugin implements IPolicyHoldJobEvalPlugin {

  @Override
  public void buildQueryForJobsToEvaluate(IQueryBuilder<PolicyHoldJob> queryBuilder) {
  }

  @Override
  public void evaluate(PolicyHoldJob job) {
    if (job.getJob().isComplete() || !isInForce(job.getPolicyHold())) {
      PolicyHoldsLogger.logInfo("Job " + job.getJob().getJobNumber() + " released from its policy hold");
      job.remove();
    }
  }

  private static boolean isInForce(PolicyHold hold) {
    for (PolicyHold policyHold : PCDependencies.getPolicyHoldFinder().findPolicyHolds()) {
      if (hold != null && policyHold.getID().equals(hold.getID())) {
        return true;
      }
    }
    return false;
  }
}
