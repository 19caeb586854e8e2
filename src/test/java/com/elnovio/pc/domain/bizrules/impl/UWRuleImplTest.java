/*
 * Checks that a rule's name and description are copied to its issue type on commit. A later commit
 * copies only the fields changed on the rule, so an edit made directly on the issue type's
 * description survives.
 */
package com.elnovio.pc.domain.bizrules.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.UWIssueType;
import entity.UWRule;

import org.junit.jupiter.api.Test;

class UWRuleImplTest {

  @Test
  void anEditedRuleCopiesOnlyItsChangedFieldsToItsIssueTypeOnCommit() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    UWIssueType issueType = bundle.add(new UWIssueType() { });
    UWRule rule = new UWRule(bundle);
    rule.setUWIssueType(issueType);
    rule.setName("Large loss");
    rule.setDescription("Loss over the limit");
    bundle.commit();
    // The first commit carries the rule's name over to the issue type.
    assertEquals("Large loss", issueType.getName());

    // The issue type's description edit and the rule's name edit go into one commit. Only the
    // name, which changed on the rule, is overwritten from the rule.
    issueType.setDescription("Edited on the issue type");
    rule.setName("Very large loss");
    bundle.commit();
    assertEquals("Very large loss", issueType.getName());
    assertEquals("Edited on the issue type", issueType.getDescription());
  }
}
