// Stand-in for the host platform's SimpleXMLNodeFactory: makes plain nodes, or nodes of the class mapped to the element name.
package gw.xml;

import gw.xml.parser2.PLXMLNode;
import java.util.Collections;
import java.util.Map;
import javax.xml.namespace.QName;
import org.xml.sax.Attributes;

public class SimpleXMLNodeFactory implements XMLNodeFactory<PLXMLNode> {
  private final Map<String, Class<PLXMLNode>> _classesByElementName;

  public SimpleXMLNodeFactory() {
    this(Collections.<String, Class<PLXMLNode>>emptyMap());
  }

  public SimpleXMLNodeFactory(Map<String, Class<PLXMLNode>> classesByElementName) {
    _classesByElementName = classesByElementName;
  }

  @Override
  public PLXMLNode createNode(QName qname, PLXMLNode parent, Attributes attributes) {
    Class<PLXMLNode> cls = _classesByElementName.get(qname.getLocalPart());
    if (cls == null) {
      return new PLXMLNode(qname);
    }
    try {
      PLXMLNode node = cls.getDeclaredConstructor().newInstance();
      node.setQName(qname);
      return node;
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }
}
