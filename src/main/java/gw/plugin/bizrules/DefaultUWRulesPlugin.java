package gw.plugin.bizrules;

import entity.RuleHead;
import entity.RuleVersion;
import entity.UWIssueType;
import entity.UWRule;

import gw.pl.persistence.core.Bundle;

import java.util.UUID;

import typekey.UWIssueCheckingSet;

/**
 * Creates for an issue type a rule that carries the issue type's name, description and the
 * triggering point of its checking set, links the two, and commits them in the issue type's
 * bundle. The rule is kept as the rule engine keeps rules: in a first version, its head, through
 * which the issue-type cache reads rules.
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
    RuleVersion version = bundle.newBeanInstance(RuleVersion.TYPE.get());
    version.setGlobalRuleID(UUID.randomUUID().toString());
    version.setRule(rule);
    RuleHead head = bundle.newBeanInstance(RuleHead.TYPE.get());
    head.setHeadVersion(version);
    bundle.commit();
    return rule;
  }
}
