// Stand-in for the host platform's SimpleXMLNodeFactory: only the members this code base calls.
package gw.xml;

import gw.xml.parser2.PLXMLNode;
import java.util.Map;

public class SimpleXMLNodeFactory {
  public SimpleXMLNodeFactory() {
  }

  public SimpleXMLNodeFactory(Map<String, Class<PLXMLNode>> map) {
  }
}
