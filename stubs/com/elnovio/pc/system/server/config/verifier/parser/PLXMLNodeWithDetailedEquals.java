// Stand-in for the host platform's PLXMLNodeWithDetailedEquals: only the members this code base calls.
package com.elnovio.pc.system.server.config.verifier.parser;

import gw.xml.parser2.PLXMLNode;
import java.util.Collection;
import javax.xml.namespace.QName;

public class PLXMLNodeWithDetailedEquals {
  public PLXMLNodeWithDetailedEquals(QName qName) {
  }

  public Collection<PLXMLNode> getChildren() {
    return null;
  }
}
