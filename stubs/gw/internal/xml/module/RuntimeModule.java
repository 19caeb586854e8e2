// Stand-in for the host platform's RuntimeModule: only the members this code base calls.
package gw.internal.xml.module;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RuntimeModule extends XmlModule {
  private final ClassLoader _classLoader;

  protected RuntimeModule(String name, ClassLoader classLoader, List<XmlModule> dependencies, Map<String, String> namespaces) {
    super(name, dependencies, namespaces);
    _classLoader = classLoader;
  }

  public ClassLoader getClassLoader() {
    return _classLoader;
  }

  // Pairs of key and value, one after the other.
  protected static Map<String, String> makeStringStringMap(String[] keysAndValues) {
    Map<String, String> map = new LinkedHashMap<>();
    for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
      map.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }
}
