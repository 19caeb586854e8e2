// Stand-in for the host platform's PluginConfig: only the members this code base calls.
package com.elnovio.pl.system.integration.plugins;

import gw.plugin.document.IDocumentMetadataSource;
import gw.plugin.policy.IPolicyPlugin;

public class PluginConfig {
  public IPolicyPlugin getPlugin(Class<? extends Object> clazz) {
    return null;
  }

  public boolean isPluginEnabled(Class<IDocumentMetadataSource> clazz) {
    return false;
  }
}
