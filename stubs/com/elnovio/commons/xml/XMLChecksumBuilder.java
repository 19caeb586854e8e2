// Stand-in for the host platform's XMLChecksumBuilder: only the members this code base calls.
package com.elnovio.commons.xml;

import java.util.Set;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XMLChecksumBuilder {
  private final Set<String> _ignoreNodes;
  private final Set<String> _ignoreAttributes;

  public XMLChecksumBuilder(Set<String> ignoreNodes, Set<String> ignoreAttributes) {
    _ignoreNodes = ignoreNodes;
    _ignoreAttributes = ignoreAttributes;
  }

  /** The text a node adds to the checksum: its name and its attributes not ignored. */
  protected StringBuilder getNodeText(Node node) {
    StringBuilder text = new StringBuilder(node.getNodeName());
    NamedNodeMap attributes = node.getAttributes();
    if (attributes != null) {
      for (int i = 0; i < attributes.getLength(); i++) {
        Node attribute = attributes.item(i);
        if (!_ignoreAttributes.contains(attribute.getNodeName())) {
          text.append(' ').append(attribute.getNodeName()).append('=').append(attribute.getNodeValue());
        }
      }
    }
    return text;
  }
}
