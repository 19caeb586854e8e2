// Stand-in for the host platform's XmlModule: only the members this code base calls.
package gw.internal.xml.module;

import java.util.List;
import java.util.Map;

public class XmlModule {
  private final String _name;

  protected XmlModule(String name, List<XmlModule> dependencies, Map<String, String> namespaces) {
    _name = name;
  }

  public String getName() {
    return _name;
  }
}
