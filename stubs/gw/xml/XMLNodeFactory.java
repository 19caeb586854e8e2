// Stand-in for the host platform's XMLNodeFactory: makes the node object for each element the parser reads.
package gw.xml;

import gw.xml.parser2.PLXMLNode;
import javax.xml.namespace.QName;
import org.xml.sax.Attributes;

public interface XMLNodeFactory<T> {
  /** Makes the node of an element; the parser then fills in its attributes, text and children. */
  default T createNode(QName qname, T parent, Attributes attributes) {
    return (T) new PLXMLNode(qname);
  }

  /** The XML element behind a node this factory made. */
  default PLXMLNode toXMLNode(T node) {
    return (PLXMLNode) node;
  }
}
