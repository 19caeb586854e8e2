/*
 * Extends the abstract bizrules version controller with test hooks: an overridable deployment id,
 * an export/import callback, an export/import delay and immediate rule validation. The two
 * volatile fields are the shared state. getDeploymentId reads the override first. Only
 * setDeploymentId and setRuleExportImportCallback refuse to run while clustering is enabled.
 */
package gw.pc.bizrules;

import com.google.common.util.concurrent.Uninterruptibles;
import com.elnovio.bizrules.management.AbstractBizRulesVersionController;
import com.elnovio.bizrules.system.internal.InternalMethods;

import entity.Rule;
import entity.UWRule;

import gw.api.system.PLConfigParameters;
import gw.entity.IEntityType;
import gw.pl.persistence.type.EntityTypeReference;

import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Controls versions for BizRules. See {@link gw.bizrules.management.BizRulesVersionController} for details.
 *
 * @deprecated This is a framework extension point to the bizrules engine.
 */
@Deprecated
public class PCBizRulesVersionControllerImpl extends AbstractBizRulesVersionController implements PCBizRulesVersionController {

  /**
   * Null means no callback. Both setRuleExportImportCallback and setExportImportDelay replace it,
   * so the later call wins.
   */
  private volatile Runnable _exportImportCallback;
  /**
   * Null means no override. Volatile, so a new value is seen by other threads without locking.
   */
  private volatile Optional<String> _overriddenDeploymentId;

  public EntityTypeReference<UWRule> getRuleTypeReference() {
    return UWRule.TYPE;
  }

  public IEntityType getRuleType() {
    return getRuleTypeReference().get();
  }

  @Override
  public Optional<String> getDeploymentId() {
    // When the override is null, the value comes from the base controller.
    if (_overriddenDeploymentId != null) {
      return _overriddenDeploymentId;
    }
    return super.getDeploymentId();
  }

  @Override
  public void setDeploymentId(Optional<String> deploymentId) {
    checkThatClusteringDisabled();
    // Passing the base value stores null rather than a copy, so later reads follow the base again.
    if (deploymentId.equals(super.getDeploymentId())) {
      _overriddenDeploymentId = null;
    } else {
      _overriddenDeploymentId = deploymentId;
    }
    // Caches are invalidated on every call, including one that clears the override.
    invalidateCaches();
  }

  @Override
  public Runnable getRuleExportImportCallback() {
    return _exportImportCallback;
  }

  @Override
  public void setRuleExportImportCallback(Runnable exportImportCallback) {
     checkThatClusteringDisabled();
    _exportImportCallback = exportImportCallback;
  }

  /**
   * Throws when the ClusteringEnabled parameter is true.
   */
  private void checkThatClusteringDisabled(){
    if(PLConfigParameters.ClusteringEnabled.getValue()){
      throw new UnsupportedOperationException("Operation is not supported in clustering environment");
    }
  }

  @Override
  public void setExportImportDelay(final TimeUnit timeUnit, final long delay) {
    // The lambda keeps delay and timeUnit, and its sleep ignores interrupts.
    _exportImportCallback = () -> Uninterruptibles.sleepUninterruptibly(delay, timeUnit);
  }

  @Override
  public void validateRules(Set<Rule> rules) {
    // Each rule saves its validation info at once. An empty set does nothing, and a null set
    // throws NullPointerException.
    rules.forEach(rule -> InternalMethods.asRuleInternal(rule).saveValidationInfoNow());

  }
}
