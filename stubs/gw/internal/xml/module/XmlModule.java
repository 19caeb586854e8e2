// Stand-in for the host platform's XmlModule: only the members this code base calls.
package gw.internal.xml.module;

import java.util.List;
import java.util.Map;

public class XmlModule {
  private final String _name;
  private final List<XmlModule> _dependencies;
  private final Map<String, String> _namespaces;

  protected XmlModule(String name, List<XmlModule> dependencies, Map<String, String> namespaces) {
    _name = name;
    _dependencies = dependencies;
    _namespaces = namespaces;
  }

  public String getName() {
    return _name;
  }

  public List<XmlModule> getDependencies() {
    return _dependencies;
  }

  public Map<String, String> getNamespaces() {
    return _namespaces;
  }
}
