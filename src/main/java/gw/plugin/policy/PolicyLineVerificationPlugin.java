package gw.plugin.policy;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.api.productmodel.ProductModelVerificationIssue;
import gw.lang.PublishInGosu;

import java.util.Collection;

/**
 * A plugin interface for verifying the policy lines of the product model.
 */
@PublishInGosu
public interface PolicyLineVerificationPlugin extends InternalPlugin {

  /**
   * Implementations should analyze the current state of the product model and search for problems with its constraints.
   *
   * @return A collection of issues found by the verification.
   */
  public Collection<ProductModelVerificationIssue> verifyPolicyLines();
}
