package gw.plugin.rateflow;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.api.rating.MultiFactorVariable;
import gw.api.rating.RateQueryResult;

import java.util.List;
import java.util.Optional;

/**
 * This interface is to allow additional failover logic to be applied to RateQuerys and MultiFactorVariableQueries
 * before invoking Failover MethodLists.  This allows custom logic to be employed to determine whether alternatives
 * that would routinely point to failover ories should instead default to a non-failover RateFactor.
 *
 * It is invoked through classes that exist in rateflow
 *
 */

public interface IRateQueryLookupPlugin<T> extends InternalPlugin {

  /**
   * The result of this call is passed to both failover methods as an Optional, so they must handle
   * an absent result.
   */
  public QueryPreemptionResult shouldPreemptQueryWithFailover(T query);
  /**
   * Single-factor failover gets one code identifier, while the multi-factor variant gets the list
   * of factor values.
   */
  public RateQueryResult processSingleFactorQueryFailover(T query, String codeIdentifier, Optional<QueryPreemptionResult> result);
  public MultiFactorVariable processMultiFactorQueryFailover(T query, List<String> factorValues, Optional<QueryPreemptionResult> result);

}
