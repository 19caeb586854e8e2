/*
 * Adds underwriting-rule behavior to the shared rule base. Before insert or update it copies a
 * changed name, description and triggering point onto the linked UWIssueType. It also exposes the
 * rule's versions as its owners and as the input to the first-version check.
 */
package com.elnovio.pc.domain.bizrules.impl;

import com.elnovio._generated.entity.UWRuleInternal;
import com.elnovio._generated.entity.UWRuleInternalAccess;
import com.elnovio.bizrules.domain.RuleImpl;
import com.elnovio.bizrules.management.RuleVersionAwareInternal;
import com.elnovio.pc.domain.bizrules.UWRulePublicMethods;
import com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess;

import entity.RuleVersion;
import entity.RuleVersionAware;
import entity.UWIssueType;
import entity.UWRule;

import gw.bizrules.domain.RuleVersionDependent;

import java.util.Arrays;

public class UWRuleImpl extends RuleImpl<UWRule>
    implements UWRulePublicMethods, RuleVersionDependent, RuleVersionAwareInternal {

  private final UWRule _rule;

  public UWRuleImpl(UWRule rule) {
    super(rule);
    _rule = rule;
  }

  @Override
  public Iterable<? extends RuleVersionAware> getOwners() {
    // Versions come through the generated internal interface, and Arrays.asList wraps that array
    // as a fixed-size list view.
    return Arrays.asList(asUWRuleInternal(_rule).getVersions());
  }

  @Override
  public void beforeInsert() {
    // Runs before the base hook on both insert and update; isFieldChanged limits copying to fields
    // edited in this change.
    syncFields();
    super.beforeInsert();
  }

  @Override
  public void beforeUpdate() {
    syncFields();
    super.beforeUpdate();
  }

  /**
   * returns false if any version of this rule has a parent version
   */
  @Override
  public boolean isFirstVersion() {
      // A rule with no versions also counts as first, because the loop never runs and true is
      // returned.
      for (RuleVersion ruleVersion : asUWRuleInternal(_rule).getVersions()) {
        if (!ruleVersion.getParents().isEmpty()) {
            return false;
        }
      }
      return true;
  }

  private static UWRuleInternal asUWRuleInternal(UWRule rule) {
    return (UWRuleInternal) ((InstantiableEntityFriendAccess) UWRuleInternalAccess.FRIEND_ACCESSOR.access())
        .getInternalInterface(rule);
  }

  private void syncFields() {
    // Without a linked issue type there is nothing to sync, and the method does nothing.
    if (_rule.getUWIssueType() != null)
    {
      if (_rule.isFieldChanged(UWRule.NAME_PROP.get()))
      {
        _rule.getUWIssueType().setName(_rule.getName());
      }
      if (_rule.isFieldChanged(UWRule.DESCRIPTION_PROP.get()))
      {
        _rule.getUWIssueType().setDescription(_rule.getDescription());
      }
      if (_rule.isFieldChanged(UWRule.TRIGGERINGPOINTKEY_PROP.get()))
      {
        // The triggering point key is converted to a checking set through the issue type's mapper
        // rather than copied as is.
        _rule.getUWIssueType()
            .setCheckingSet(UWIssueType.mapper.toCheckingSet(_rule.getTriggeringPointKey()));
      }
    }
  }

}
