/*
 * Sets up PCPluginConfig and checks Plugins.get. The account plugin is a DefaultAccountPlugin, and
 * a second call returns the same instance. An interface with no configured plugin makes get throw
 * PluginException.
 */
package com.elnovio.pc.system.integration.plugins;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnovio.pl.system.integration.plugins.PluginException;

import gw.plugin.Plugins;
import gw.plugin.account.DefaultAccountPlugin;
import gw.plugin.account.IAccountPlugin;
import gw.plugin.job.IAuditSchedulePatternSelectorPlugin;

import org.junit.jupiter.api.Test;

class PCPluginConfigTest {

  @Test
  void aDeclaredPluginIsHandedInAsConfiguredAndAnUnconfiguredOneFails() {
    PCPluginConfig.init();

    IAccountPlugin account = Plugins.get(IAccountPlugin.class);
    assertTrue(account instanceof DefaultAccountPlugin);
    // Both calls return one instance, so the plugin is made once and then reused.
    assertSame(account, Plugins.get(IAccountPlugin.class));
    assertThrows(PluginException.class, () -> Plugins.get(IAuditSchedulePatternSelectorPlugin.class));
  }
}
