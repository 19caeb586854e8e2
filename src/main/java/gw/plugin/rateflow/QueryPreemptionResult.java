package gw.plugin.rateflow;

/**
 * A interface for returning data from IRateQueryLookupPlugins.
 * 
 * This interface will provide the plugin an opportunity to preempt ANY late failover querys. For instance, the 
 * RateQuery:standard query that gets triggered at the tail end of the getFactor:MethodList would, if overridden by a plugin
 * get skipped entirely if this result indicates it should be.
 * 
 * There would be two ways to utilize the result in that case:
 *  1. Simply have it return a non-failover RateFactor. This would not trigger a second query under the current implementation
 *  2. Override the preemption to NOT preempt the query, and instead simply return the value(s) that you want the query to return.
 */
public interface QueryPreemptionResult {
  /**
   * The is-prefix lets Gosu read this as the property ShouldPreempt. A true value means the late
   * failover query is skipped.
   */
  public boolean isShouldPreempt();
  
}
