// Stand-in for the host platform's PLPluginConfig: only the members this code base calls.
package com.elnovio.pl.system.integration.plugins;

public class PLPluginConfig {
  public void registerPlatformPlugins() {
  }

  public void registerPluginInterface(Class<? extends Object> clazz) {
  }

  public void registerPluginInterfaces(Object o1, Object o2) {
  }
}
