/*
 * Checks lookup by code in the issue type cache. A committed issue type without a rule is not
 * found. After a rule and a RuleVersion pointing at that rule are committed, the cache returns the
 * very same issue type instance.
 */
package com.elnovio.pc.domain.community;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.RuleVersion;
import entity.UWIssueType;
import entity.UWRule;

import org.junit.jupiter.api.Test;

import typekey.UWIssueCheckingSet;

class UWIssueTypeCacheImplTest {

  @Test
  void anIssueTypeIsFoundByCodeOnceAVersionOfItsRuleIsInForce() {
    UWIssueTypeCacheImpl.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    UWIssueType issueType = bundle.add(new UWIssueType() { });
    issueType.setFieldValue("Code", "UWR-CacheTest");
    issueType.setFieldValue("CheckingSet", UWIssueCheckingSet.TC_QUESTION);
    bundle.commit();

    // With no rule yet, the code is not found.
    assertNull(PCDependencies.getUWIssueTypeCache().findByCode("UWR-CacheTest"));

    // the issue type's rule comes with its first version, as the issue type's commit reads it
    UWRule rule = new UWRule(bundle);
    // The rule's triggering point is derived from the issue type's checking set through the
    // mapper, so the two agree.
    rule.setTriggeringPointKey(UWIssueType.mapper.toTriggeringPointKey(UWIssueCheckingSet.TC_QUESTION));
    rule.setUWIssueType(issueType);
    // Both directions of the link are set by hand: from rule to issue type and from issue type to
    // rule.
    issueType.setUWRule(rule);
    RuleVersion version = bundle.add(new RuleVersion());
    // The version refers to the rule, and all three are committed together.
    version.setFieldValue("Rule", rule);
    bundle.commit();

    // assertSame: the cache hands back the test's own instance, not merely an equal one.
    assertSame(issueType, PCDependencies.getUWIssueTypeCache().findByCode("UWR-CacheTest"));
  }
}
