/*
 * Checks two commit-time refusals on issue types, with exact messages. A second issue type is
 * refused when it reuses the code of one already mapped to a rule. A mapped issue type is refused
 * when renamed on its own, because its name no longer matches its rule's.
 */
package com.elnovio.pc.domain.community.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.UWIssueType;

import gw.plugin.Plugins;
import gw.plugin.bizrules.UWRulesPlugin;

import org.junit.jupiter.api.Test;

import typekey.UWIssueCheckingSet;

class UWIssueTypeImplTest {

  @Test
  void anIssueTypeWhoseCodeAMappedIssueTypeHoldsIsRefusedAtCommit() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    UWIssueType mapped = bundle.add(new UWIssueType() { });
    mapped.setFieldValue("Code", "UWR-Taken");
    mapped.setFieldValue("Name", "Taken");
    mapped.setFieldValue("CheckingSet", UWIssueCheckingSet.TC_QUESTION);
    bundle.commit();
    // The plugin creates the rule for the committed issue type, making it mapped; its code is what
    // the next bundle collides with.
    Plugins.get(UWRulesPlugin.class).createRuleForType(mapped);

    // The second issue type lives in its own bundle, apart from the committed one.
    EntityBundleImpl other = new EntityBundleImpl();
    UWIssueType second = other.add(new UWIssueType() { });
    second.setFieldValue("Code", "UWR-Taken");
    IllegalStateException refused = assertThrows(IllegalStateException.class, other::commit);
    assertEquals("Duplicate value 'UWR-Taken' for field 'Code' on 'entity.UWIssueType'", refused.getMessage());

    // The issue type's name stays its rule's: renamed alone, it is refused after the write.
    EntityBundleImpl rename = new EntityBundleImpl();
    // The mapped issue type is added to a fresh bundle and renamed there without touching its
    // rule, whose name stays Taken.
    rename.add(mapped).setFieldValue("Name", "Renamed");
    assertEquals("Value of property 'entity.UWIssueType.Name' (Renamed) does not match the value of property 'entity.UWRule.Name' (Taken)",
        assertThrows(IllegalStateException.class, rename::commit).getMessage());
  }
}
