package gw.plugin.policy;

import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The policy line verification plugin used when no line brings constraints of its own: the
 * product model's general checks have already run, and no line-specific issue is added.
 */
public class DefaultPolicyLineVerificationPlugin implements PolicyLineVerificationPlugin {

  @Override
  public Collection<ProductModelVerificationIssue> verifyPolicyLines() {
    return new ArrayList<ProductModelVerificationIssue>();
  }
}
