package gw.pc.bizrules;

import com.google.common.annotations.VisibleForTesting;

import entity.Rule;

import gw.bizrules.management.BizRulesVersionController;

import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Defines extension points for bizrules version management.
 */
public interface PCBizRulesVersionController extends BizRulesVersionController {

  /**
   * Returns a callback for rule export or import methods. Returns null by default.
   */
  @VisibleForTesting
  Runnable getRuleExportImportCallback();

  /**
   * Sets a callback method for rule export or import methods.
   * Implementation may choose to do nothing in case of clustering environment is active
   * or throw a UnsupportedOperationException.
   *
   * To clear callback, call this method with null as a parameter.
   */
  @VisibleForTesting
  void setRuleExportImportCallback(Runnable exportImportCallback);

  /**
   * Sets a sleep time for rule export or import methods.
   * Implementation may choose to do nothing in case of clustering environment is active
   * or throw a UnsupportedOperationException.
   */
  @VisibleForTesting
  void setExportImportDelay(TimeUnit timeUnit, long delay);

  /**
   * Allows to set a deployment id override.
   * Implementation may choose to do nothing in case of clustering environment is active
   * or throw a UnsupportedOperationException.
   *
   * Each call of this method causes calls of `invalidateCaches()` method.
   *
   * Set value to the default deployment id to disable override.
   */
  @VisibleForTesting
  void setDeploymentId(Optional<String> deploymentId);

  /**
   * Validates rules immediately.
   */
  @VisibleForTesting
  void validateRules(Set<Rule> rules);
}
