package gw.plugin.policyhold;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyHoldJob;

import gw.api.database.IQueryBuilder;
import gw.lang.PublishInGosu;

/**
 * Plugin that selects and evaluates policy hold jobs.
 */
@PublishInGosu
public interface IPolicyHoldJobEvalPlugin extends InternalPlugin {
  /**
   * Build the query used to select any Policy Hold job that may need to be processed
   * @param queryBuilder A query builder to build the query for the job
   */
  public void buildQueryForJobsToEvaluate(IQueryBuilder<PolicyHoldJob> queryBuilder);
  /**
   * Process the given policy hold job
   * @param job The job to process
   */
  public void evaluate(PolicyHoldJob job);
}
