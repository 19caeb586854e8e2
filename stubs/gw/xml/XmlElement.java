// Stand-in for the host platform's XmlElement: only the members this code base calls.
package gw.xml;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlElement {
  private final Element _element;

  protected XmlElement(Element element) {
    _element = element;
  }

  public static XmlElement parse(File file) {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      return new XmlElement(factory.newDocumentBuilder().parse(file).getDocumentElement());
    } catch (Exception e) {
      throw new RuntimeException("Could not parse " + file, e);
    }
  }

  public String get$Text() {
    return _element.getTextContent();
  }

  public XmlSimpleValue getAttributeSimpleValue(String s) {
    return _element.hasAttribute(s) ? new XmlSimpleValue(_element.getAttribute(s)) : null;
  }

  public List<XmlElement> getChildren(String s) {
    List<XmlElement> children = new ArrayList<>();
    for (Node n = _element.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) {
        String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
        if (name.equals(s)) {
          children.add(new XmlElement((Element) n));
        }
      }
    }
    return children;
  }
}
