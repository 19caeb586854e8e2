package gw.plugin.bizrules;

import entity.UWIssueType;
import entity.UWRule;

import gw.pl.persistence.core.Bundle;

import typekey.UWIssueCheckingSet;

/**
 * Creates for an issue type a rule that carries the issue type's name, description and the
 * triggering point of its checking set, links the two, and commits them in the issue type's
 * bundle.
 */
public class DefaultUWRulesPlugin implements UWRulesPlugin {

  @Override
  public UWRule createRuleForType(UWIssueType uwIssueType) {
    Bundle bundle = uwIssueType.getBundle();
    UWRule rule = new UWRule(bundle);
    rule.setName(uwIssueType.getName());
    rule.setDescription(uwIssueType.getDescription());
    UWIssueCheckingSet checkingSet = uwIssueType.getCheckingSet();
    if (checkingSet != null) {
      rule.setTriggeringPointKey(UWIssueType.mapper.toTriggeringPointKey(checkingSet));
    }
    rule.setUWIssueType(uwIssueType);
    uwIssueType.setUWRule(rule);
    bundle.commit();
    return rule;
  }
}
