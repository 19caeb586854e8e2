package com.elnovio.pc.domain.community.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.UWIssueType;

import gw.plugin.Plugins;
import gw.plugin.bizrules.UWRulesPlugin;

import org.junit.jupiter.api.Test;

class UWIssueTypeImplTest {

  @Test
  void anIssueTypeWhoseCodeAMappedIssueTypeHoldsIsRefusedAtCommit() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    UWIssueType mapped = bundle.add(new UWIssueType() { });
    mapped.setFieldValue("Code", "UWR-Taken");
    bundle.commit();
    Plugins.get(UWRulesPlugin.class).createRuleForType(mapped);

    EntityBundleImpl other = new EntityBundleImpl();
    UWIssueType second = other.add(new UWIssueType() { });
    second.setFieldValue("Code", "UWR-Taken");
    IllegalStateException refused = assertThrows(IllegalStateException.class, other::commit);
    assertEquals("Duplicate value 'UWR-Taken' for field 'Code' on 'entity.UWIssueType'", refused.getMessage());
  }
}
