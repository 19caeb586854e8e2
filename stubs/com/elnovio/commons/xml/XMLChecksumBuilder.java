// Stand-in for the host platform's XMLChecksumBuilder: only the members this code base calls.
package com.elnovio.commons.xml;

import org.w3c.dom.Node;

public class XMLChecksumBuilder {
  protected StringBuilder getNodeText(Node node) {
    return null;
  }
}
