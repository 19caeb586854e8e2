// Stand-in for the host platform's XMLNodeFactory: only the members this code base calls.
package gw.xml;

import com.elnovio.pc.system.server.config.verifier.parser.PLXMLNodeWithDetailedEquals;
import javax.xml.namespace.QName;
import org.xml.sax.Attributes;

public interface XMLNodeFactory<T> {
  default PLXMLNodeWithDetailedEquals createNode(QName qname, PLXMLNodeWithDetailedEquals parent, Attributes attributes) {
    return null;
  }

  default T createNode(QName qName, Object o1, Object o2) {
    return null;
  }
}
