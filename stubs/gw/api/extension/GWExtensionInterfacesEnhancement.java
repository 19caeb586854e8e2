// Stand-in for the host platform's GWExtensionInterfacesEnhancement: the registry of the extension interfaces' default implementations.
package gw.api.extension;

import gw.lang.reflect.SimpleTypeLazyTypeResolver;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the default implementation of an extension interface. Its file, extensions.properties
 * on the class path, names the implementation class of each interface, one "interface=implementation"
 * line each; each is made once, with its no-argument constructor. An interface with no line has no
 * implementation, and null is answered.
 */
public class GWExtensionInterfacesEnhancement {
  static final String REGISTRY_FILE = "extensions.properties";

  private static final Map<String, Object> IMPLEMENTATIONS = new ConcurrentHashMap<>();
  private static Properties _registry;

  public static Object getImplementation(SimpleTypeLazyTypeResolver simpleTypeLazyTypeResolver) {
    String interfaceName = simpleTypeLazyTypeResolver.getJavaClass().getName();
    String implementation = registry().getProperty(interfaceName);
    if (implementation == null || implementation.trim().isEmpty()) {
      return null;
    }
    return IMPLEMENTATIONS.computeIfAbsent(interfaceName, name -> {
      try {
        return Class.forName(implementation.trim()).getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot make " + implementation + " for " + name, e);
      }
    });
  }

  private static synchronized Properties registry() {
    if (_registry == null) {
      Properties registry = new Properties();
      try (InputStream in = GWExtensionInterfacesEnhancement.class.getClassLoader().getResourceAsStream(REGISTRY_FILE)) {
        if (in != null) {
          registry.load(in);
        }
      } catch (IOException e) {
        throw new IllegalStateException("Cannot read " + REGISTRY_FILE, e);
      }
      _registry = registry;
    }
    return _registry;
  }
}
