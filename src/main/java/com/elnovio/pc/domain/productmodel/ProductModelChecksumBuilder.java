/*
 * Extends the XML checksum builder so that an element's own text counts toward the checksum. When
 * a node's only child is a text node with no children, that text is appended, after a space, to
 * the node text from the base class.
 */
package com.elnovio.pc.domain.productmodel;

import com.elnovio.commons.xml.XMLChecksumBuilder;

import java.util.Set;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ProductModelChecksumBuilder extends XMLChecksumBuilder {

  public ProductModelChecksumBuilder(Set<String> ignoreNodes, Set<String> ignoreAttributes) {
    super(ignoreNodes, ignoreAttributes);
  }

  @Override
  protected StringBuilder getNodeText(Node node) {
    StringBuilder buff = super.getNodeText(node);
    if (hasSingleLeafChildTextNode(node)) {
      // Include the text of a single leaf text child
      buff.append(' ');
      buff.append(node.getChildNodes().item(0).getNodeValue());
    }
    return buff;
  }

  /**
   * Returns false for childless nodes and for nodes with several children, even when one of those
   * children is text.
   */
  private static boolean hasSingleLeafChildTextNode(Node node) {
    if (node.hasChildNodes()) {
      NodeList nodes = node.getChildNodes();
      int length = nodes.getLength();
      boolean hasSingleChild = length == 1;
      if (hasSingleChild) {
        Node childNode = nodes.item(0);
        short type = childNode.getNodeType();
        boolean isTextNode = type == Node.TEXT_NODE;
        return isTextNode && !childNode.hasChildNodes();
      }
    }
    return false;
  }
}
