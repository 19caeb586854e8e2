package gw.plugin.bizrules;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.UWIssueType;
import entity.UWRule;

import gw.lang.PublishInGosu;

/**
 * This plugin creates Underwriting rules for issue types.
 */
@PublishInGosu
public interface UWRulesPlugin extends InternalPlugin  {
  /**
   * One rule per call, built for the given issue type.
   */
  public UWRule createRuleForType(UWIssueType uwIssueType);
}
