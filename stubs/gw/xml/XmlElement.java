// Stand-in for the host platform's XmlElement: only the members this code base calls.
package gw.xml;

import java.io.File;
import java.util.List;

public class XmlElement {
  public static XmlElement parse(File file) {
    return null;
  }

  public String get$Text() {
    return null;
  }

  public Object getAttributeSimpleValue(String s) {
    return null;
  }

  public List<XmlElement> getChildren(String s) {
    return null;
  }
}
