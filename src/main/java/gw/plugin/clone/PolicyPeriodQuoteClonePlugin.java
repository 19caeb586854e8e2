/*
 * Plugin hooks for cloning a policy period's quote: a yes/no check per period, two steps applied
 * to the clone, and a hook that receives the query used to purge cloned periods.
 */
package gw.plugin.clone;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;

import gw.api.database.Query;
import gw.lang.PublishInGosu;

@PublishInGosu
public interface PolicyPeriodQuoteClonePlugin extends InternalPlugin {
  boolean shouldCloneQuote(PolicyPeriod policyPeriod);

  void cleanupAfterCloningPolicyPeriod(PolicyPeriod cloned);

  void processClonedPolicyPeriod(PolicyPeriod cloned);
  
  void addToPurgeClonedPeriodsQuery(Query query);
}
