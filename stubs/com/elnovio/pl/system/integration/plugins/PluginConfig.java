// Stand-in for the host platform's PluginConfig: only the members this code base calls.
package com.elnovio.pl.system.integration.plugins;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The plugin registry. Its file, plugins.properties on the class path, names the implementation
 * class of each configured plugin interface, one "interface=implementation" line each. Each
 * plugin is made once, with its no-argument constructor, when it is first asked for.
 */
public class PluginConfig {
  static final String REGISTRY_FILE = "plugins.properties";

  private final Map<Class<?>, Object> _plugins = new ConcurrentHashMap<>();
  private Properties _registry;

  /**
   * Fails, as the platform does, for an interface that no implementation is configured for.
   */
  public <T> T getPlugin(Class<T> pluginInterface) {
    return pluginInterface.cast(_plugins.computeIfAbsent(pluginInterface, this::createPlugin));
  }

  public boolean isPluginEnabled(Class<?> pluginInterface) {
    return implementationName(pluginInterface) != null;
  }

  private Object createPlugin(Class<?> pluginInterface) {
    String implementation = implementationName(pluginInterface);
    if (implementation == null) {
      throw new PluginException("No plugin is configured for " + pluginInterface.getName());
    }
    try {
      return Class.forName(implementation.trim()).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new PluginException("Cannot make plugin " + implementation + " for " + pluginInterface.getName(), e);
    }
  }

  private synchronized String implementationName(Class<?> pluginInterface) {
    if (_registry == null) {
      Properties registry = new Properties();
      try (InputStream in = PluginConfig.class.getClassLoader().getResourceAsStream(REGISTRY_FILE)) {
        if (in != null) {
          registry.load(in);
        }
      } catch (IOException e) {
        throw new IllegalStateException("Cannot read " + REGISTRY_FILE, e);
      }
      _registry = registry;
    }
    String implementation = _registry.getProperty(pluginInterface.getName());
    return implementation == null || implementation.trim().isEmpty() ? null : implementation;
  }
}
