// Stand-in for the host platform's PLPluginConfig: only the members this code base calls.
package com.elnovio.pl.system.integration.plugins;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A plugin registry that also knows which plugin interfaces a deployment may configure.
 */
public class PLPluginConfig extends PluginConfig {
  private final Set<Class<?>> _pluginInterfaces = new LinkedHashSet<>();

  /**
   * The stand-in platform has no plugin interfaces of its own to declare.
   */
  public void registerPlatformPlugins() {
  }

  public void registerPluginInterface(Class<? extends Object> pluginInterface) {
    _pluginInterfaces.add(pluginInterface);
  }

  /**
   * Declares each of the given interfaces; the names are those the interfaces are known by.
   */
  public void registerPluginInterfaces(Class<?>[] pluginInterfaces, String[] names) {
    if (pluginInterfaces != null) {
      Collections.addAll(_pluginInterfaces, pluginInterfaces);
    }
  }
}
