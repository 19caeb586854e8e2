// Stand-in for the host platform's Plugins: only the members this code base calls.
package gw.plugin;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

public class Plugins {
  /**
   * The configured implementation of the plugin interface, from the registry the application
   * set up.
   */
  public static <T> T get(Class<T> pluginInterface) {
    return com.elnovio.pl.system.dependency.PLDependencies.getPluginConfig().getPlugin(pluginInterface);
  }

  /** Whether the registry names an implementation of the plugin interface. */
  public static boolean isEnabled(Class<? extends InternalPlugin> clazz) {
    return com.elnovio.pl.system.dependency.PLDependencies.getPluginConfig().isPluginEnabled(clazz);
  }
}
